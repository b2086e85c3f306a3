package app.ui2;

import app.ui.NodesDialogFragment;
import free.vpn.unlimited.fast.core.Core;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Closes the node picker once a node is picked: the node live data delivers the node it held when the picker
 * opened at once, and each node saved after it later.
 */
public final class NodeSelectCallback implements Function1<Object, Unit> {
    public final int kind;
    public final NodesDialogFragment fragment;
    private final Object shownNode = Core.nodeLiveData.getValue();

    public NodeSelectCallback(int kind, NodesDialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object node) {
        if (node != shownNode) {
            fragment.dismiss();
        }
        return Unit.INSTANCE;
    }
}
