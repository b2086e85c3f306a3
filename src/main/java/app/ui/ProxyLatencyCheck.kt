/*
 * Probes every URL at the same time through the local SOCKS proxy, with one shared client, and
 * returns the share of probes that succeeded.
 */
package app.ui

import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.Log2 as AppLogger
import okhttp3.OkHttpClient

internal object ProxyLatencyCheck {
    suspend fun run(scope: CoroutineScope, timeoutMs: Long, urls: List<String>): Double {
        // Requests go through the local SOCKS proxy
        val proxy = Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", "1080".toInt()))
        val client = OkHttpClient.Builder()
            .proxy(proxy)
            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .build()
        AppLogger.getInstance().debug("test urls:$urls")
        // Each probe runs as its own async child of the caller's scope, so all probes run in
        // parallel; awaitAll rethrows if any probe throws.
        val jobs = urls.map { url -> scope.async { SpeedTestRunner(url, client, null).invoke(this, null) as Long } }
        val results = jobs.awaitAll()
        // -1 marks a failed probe
        val successCount = results.count { it != -1L }
        // Int divided by Double gives a Double, so 3 successes out of 4 URLs gives 0.75, and an
        // empty list gives NaN.
        return successCount / urls.size.toDouble()
    }
}
