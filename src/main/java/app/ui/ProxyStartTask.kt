/*
 * Passes the given node to the bridge reporter's failure report, with the flag true.
 */
package app.ui

import app.vpn.bridge.VpnServiceBridge
import model.ServerNode

internal object ProxyStartTask {
    suspend fun run(node: ServerNode) {
        VpnServiceBridge.REPORTER.reportFailed(node, true)
    }
}
