package free.vpn.unlimited.fast.client

import com.google.gson.reflect.TypeToken
import model.ServerNode

/**
 * Gives Gson the ServerNode type for deserialization.
 */
class NodeTypeToken : TypeToken<ServerNode>()
