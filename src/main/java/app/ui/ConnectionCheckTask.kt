/*
 * Reports the first stored server node as connected, and does nothing when no node is stored.
 */
package app.ui

import app.country.ServerConfigStore
import app.vpn.bridge.VpnServiceBridge

internal object ConnectionCheckTask {
    suspend fun run() {
        val node = ServerConfigStore.getFirstNode() ?: return
        VpnServiceBridge.REPORTER.reportConnected(node, true)
    }
}
