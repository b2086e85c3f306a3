package com.google.android.gms.internal.measurement

import android.content.Context
import app.ui.HttpRequests
import kotlinx.coroutines.Deferred
import org.json.JSONObject

/**
 * The app's IP-info helper: asks the IP-info service once per run for this
 * connection's ISP and country, and picks the first of several lookups whose answer matches.
 */
class o0_2 {
    @Volatile
    private var ipInfo: JSONObject? = null

    /** Awaits the lookups in list order and returns the first answer that the predicate accepts, else null. */
    suspend fun e(lookups: List<Deferred<String?>>, predicate: (String?) -> Boolean): String? {
        for (lookup in lookups) {
            val answer = lookup.await()
            if (predicate(answer)) return answer
        }
        return null
    }

    /** The ISP of this connection, or null when the service cannot be asked. */
    suspend fun p(context: Context): String? = info()?.optString("isp")?.ifEmpty { null }

    /** The country code of this connection's IP, or null when the service cannot be asked. */
    suspend fun q(context: Context): String? = info()?.optString("countryCode")?.ifEmpty { null }

    private suspend fun info(): JSONObject? {
        ipInfo?.let { return it }
        val json = HttpRequests.getJsonWithRetry("http://ip-api.com/json", HttpRequests.getDefaultClient(), 5, 0)
        if (json != null && json.optString("status") == "success") ipInfo = json
        return ipInfo
    }

    companion object {
        @JvmField
        val O = o0_2()
    }
}
