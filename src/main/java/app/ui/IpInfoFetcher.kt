package app.ui

import ads.AdCoroutines
import free.vpn.unlimited.fast.MapsActivity
import kotlinx.coroutines.Dispatchers

/**
 * 查询当前网络的IP信息
 */
suspend fun fetchIpInfo(activity: MapsActivity) {
    try {
        val url = "http://ip-api.com/json"
        val json = HttpRequests.getJsonWithRetry(url, HttpRequests.secondaryClient)
        // Only a non-null body whose "status" is "success" reaches MapJsonHandler; anything else
        // gets the load-failure handler.
        if (json != null && json.has("status") && json.getString("status") == "success") {
            AdCoroutines.runOn(Dispatchers.Main, MapJsonHandler(json, activity))
        } else {
            AdCoroutines.runOn(Dispatchers.Main, MapLoadFailureHandler(activity))
        }
    } catch (e: Exception) {
        // Any exception, network or parsing, is handled on the main thread by the network-failure
        // handler.
        AdCoroutines.runOn(Dispatchers.Main, NetworkFailureHandler(activity))
    }
}
