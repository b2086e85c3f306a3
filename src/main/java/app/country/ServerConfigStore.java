/*
 * Reads and writes the server node list and a global config as JSON strings in the main MMKV
 * instance. Nodes go through NodeClient's Gson under NODE_LIST, while AD_CONFIG is decoded with a
 * new Gson. getFirstNode builds on getNodeList.
 */
package app.country;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import kotlin.Lazy;
import free.vpn.unlimited.fast.client.NodeClient;
import free.vpn.unlimited.fast.core.ServerGlobalConfig;
import app.ui.ServiceFactory;
import model.ServerNode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class ServerConfigStore {

    public static final Lazy mmkvDelegate = LazyKt.lazy(ServiceFactory.FACTORY_MMKV_MAIN);

    public static MMKV getMmkv() {
        return (MMKV) mmkvDelegate.getValue();
    }

    /**
     * A null, empty or whitespace-only stored string gives a new empty list rather than null.
     */
    public static ArrayList getNodeList() {
        String json = getMmkv().decodeString("NODE_LIST");
        boolean isEmpty = true;
        if (json != null && !StringsKt.isBlank(json)) {
            isEmpty = false;
        }
        if (isEmpty) {
            return new ArrayList();
        }
        // The JSON is decoded as a ServerNode array and copied into a modifiable ArrayList, so
        // callers can add or remove entries.
        Object nodes = NodeClient.gson.fromJson(json, ServerNode[].class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nodes, "NodeClient.gson.fromJson\u2026,Array<Node>::class.java)");
        return new ArrayList(Arrays.asList((Object[]) nodes));
    }

    public static void saveNodeList(List nodes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nodes, "nodes");
        String json = NodeClient.gson.toJson(nodes);
        MMKV mmkv = getMmkv();
        // The list is written only when getMmkv returns a non-null instance.
        if (mmkv != null) {
            mmkv.encode("NODE_LIST", json);
        }
    }

    /**
     * Returns null when nothing is stored or the value is blank; otherwise it returns the
     * Gson-decoded ServerGlobalConfig.
     */
    public static ServerGlobalConfig getAdConfig() {
        String json = getMmkv().decodeString("AD_CONFIG");
        boolean isEmpty = true;
        if (json != null && !StringsKt.isBlank(json)) {
            isEmpty = false;
        }
        if (isEmpty) {
            return null;
        }
        return (ServerGlobalConfig) new Gson().fromJson(json, ServerGlobalConfig.class);
    }

    /**
     * Decodes the whole stored list on each call and returns its first entry, or null when the
     * list is empty.
     */
    public static ServerNode getFirstNode() {
        ArrayList nodeList = getNodeList();
        if (!nodeList.isEmpty()) {
            return (ServerNode) CollectionsKt.first(nodeList);
        }
        return null;
    }
}
