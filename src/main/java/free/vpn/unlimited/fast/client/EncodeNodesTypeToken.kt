package free.vpn.unlimited.fast.client

import com.google.gson.reflect.TypeToken

/**
 * Gives Gson the List<String> type for deserialization.
 */
class EncodeNodesTypeToken : TypeToken<List<String>>()
