/*
 * Fetches IP information as JSON and routes the outcome on the main thread. A response whose
 * "status" is "success" goes to MapJsonHandler, a null or other response goes to
 * MapLoadFailureHandler, and any exception goes to NetworkFailureHandler.
 */
package app.ui

import free.vpn.unlimited.fast.MapsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询当前网络的IP信息
 */
suspend fun fetchIpInfo(activity: MapsActivity) {
    try {
        val url = "http://ip-api.com/json"
        val json = HttpRequests.getJsonWithRetry(url, HttpRequests.secondaryClient.value)
        if (json != null && json.has("status") && json.getString("status") == "success") {
            withContext(Dispatchers.Main) { MapJsonHandler(json, activity, null).invoke(this, null) }
        } else {
            withContext(Dispatchers.Main) { MapLoadFailureHandler(activity, null).invoke(this, null) }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { NetworkFailureHandler(activity, null).invoke(this, null) }
    }
}
