/*
 * Loads the city list from the cache entry under CITY_CACHE_KEY, or else from the config host's
 * citys_new path with the API query and a 15-second timeout. Cache and network both hold
 * undecrypted text, which is decrypted only after one source is chosen, then parsed into
 * NodeResponse. A null result means neither source gave data.
 */
package app.adreport

import app.country.CacheStore
import logging.Log2
import model.NodeResponse
import app.ui.HttpRequests
import com.google.gson.reflect.TypeToken
import free.vpn.unlimited.fast.client.ConfigServerUtil
import free.vpn.unlimited.fast.client.NodeClient

class CityListFetcher {
    suspend fun fetch(): NodeResponse? {
        // The network is tried only when this read, bounded by 300000L, returns null.
        var data = CacheStore.loadString("CITY_CACHE_KEY", 300000L)
        if (data == null) {
            val json = HttpRequests.requestWithRetry(
                (ConfigServerUtil.getConfigHost()) + "/v/citys_new?" + ConfigServerUtil.getApiConfigQuery(),
                HttpRequests.getDefaultClient(), 15
            )
            // Only non-empty responses are cached. An empty response passes on the expired entry,
            // and a null response gives a null result.
            data = if (json != null) {
                if (json.isNotEmpty()) {
                    CacheStore.saveCacheItem("CITY_CACHE_KEY", json)
                    json
                } else {
                    CacheStore.loadString("CITY_CACHE_KEY", 300000L, true)
                }
            } else null
        }
        var nodeResponse: NodeResponse? = null
        if (data != null) {
            val json = ConfigServerUtil.decrypt(data!!)
            Log2.get().info("city data" + json)
            val gson = NodeClient.gson
            val type = object : TypeToken<NodeResponse>() {}.type
            // Decrypt and parse failures are not caught here and reach the caller.
            nodeResponse = gson.fromJson<NodeResponse>(json, type)
        }
        return nodeResponse
    }
}
