/*
 * Pings all hosts concurrently and returns once every ping has stored its latency in snapshot.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.pingAllCoroutine(hosts: Set<String>, snapshot: MutableMap<String, Long>) {
        val jobs = hosts.map { async { pingCoroutine(it, snapshot) } }
        for (j in jobs) j.await()
}
