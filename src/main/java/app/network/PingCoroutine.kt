/*
 * Runs a PingProbe for one host on the IO dispatcher, passing 1500 and null as its other
 * arguments. It then stores the returned latency under the host key and logs it.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Log2
import app.ui.PingProbe

suspend fun CoroutineScope.pingCoroutine(host: String, results: MutableMap<String, Long>) {
        val latency = withContext(
            Dispatchers.IO,
            PingProbe(host, 1500, null) as suspend CoroutineScope.() -> Long,
        )
        results[host] = latency
        Log2.getInstance().log(">>>ICMPPing $host completed ->${latency}ms")
}
