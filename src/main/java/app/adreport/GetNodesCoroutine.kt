/*
 * Requests the node list for one city from the config host and parses the reply as a JSON list of
 * strings. Each string is Base64-decoded, passed through NodeClient.fetch, read as UTF-8 JSON and
 * parsed into a ServerNode.
 */
package app.adreport

import android.util.Base64
import com.google.gson.reflect.TypeToken
import free.vpn.unlimited.fast.client.ConfigServerUtil
import free.vpn.unlimited.fast.client.NodeClient
import logging.Log2
import model.ServerNode
import app.ui.HttpRequests
import java.nio.charset.StandardCharsets

suspend fun getNodesCoroutine(cityId: Int, retry: Int): MutableList<ServerNode>? {
        val results = mutableListOf<ServerNode>()
        val baseUrl = ConfigServerUtil.getConfigHost()
        val apiKey = ConfigServerUtil.getApiConfigQuery()
        val url = "$baseUrl/v/node?city_id=$cityId&retry=$retry&$apiKey"
        val jsonResponse = HttpRequests.requestWithRetry(url, HttpRequests.getDefaultClient())

        // A null HTTP reply skips parsing and returns an empty list, so callers see an empty list
        // here and null only for a reply with no nodes.
        if (jsonResponse != null) {
            val plainNodes = NodeClient.gson.fromJson<MutableList<String>>(jsonResponse, object : TypeToken<MutableList<String>>() {}.type)

            // A response without any node yields null instead of an empty list
            if (plainNodes.isNullOrEmpty()) {
                return null
            }
            for (encodeNode in plainNodes) {
                // Flag 0 is Base64.DEFAULT; any decode or parse failure throws and discards the
                // nodes already collected.
                val realContent = NodeClient.fetch(Base64.decode(encodeNode, 0)).toString(StandardCharsets.UTF_8)
                Log2.getInstance().log("getNode realContent:$realContent")
                val node = NodeClient.gson.fromJson<ServerNode>(realContent, object : TypeToken<ServerNode>() {}.type)
                results.add(node)
            }
        }
        return results
}
