/*
 * Sends one ad event report. It takes the map from getApiConfig, overlays the event name and the
 * ad's fields, and posts it as JSON to /report on the host stored under AD_HOST, or a fixed
 * default. It can be invoked as a suspend lambda, which ignores its scope.
 */
package app.adreport

import app.ads.Ad
import app.ui.HttpRequests
import free.vpn.unlimited.fast.client.ConfigServerUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.UUID

class AdReportSender(
    private val event: String,
    private val adInfo: Ad,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = send()

    suspend fun send() {
        try {
            // Only "show" events wait two seconds; other events go out at once.
            if (event == "show") delay(2000)
            // A null config ends the send with no request made.
            val params = ConfigServerUtil.getApiConfig() ?: return
            params["event"] = event
            params["ecpm"] = adInfo.ecpm
            params["ad_style"] = adInfo.style
            params["ad_place_id"] = adInfo.sourcePlaceId
            params["platform"] = adInfo.sourceName
            params["ad_source"] = adInfo.networkName
            params["ad_object_id"] = adInfo.uuid
            params["ad_place"] = adInfo.placeId
            params["ad_tag"] = adInfo.tag
            // Each send draws a new random id, so reporting the same ad twice gives two distinct
            // event ids.
            params["event_id"] = UUID.randomUUID().toString()
            val mmkv = ConfigServerUtil.getMmkv()
            // AD_HOST is written by ApiConfigFetcher, so until a fetch succeeds reports use the
            // fallback host.
            val host = mmkv.decodeString("AD_HOST") ?: "https://stats.example"
            HttpRequests.postJson("$host/report", params)
        } catch (e: Exception) {
            // a failed report switches to the main thread
            withContext(Dispatchers.Main) { }
        }
    }
}
