/*
 * Holds one parameter map and passes it unchanged to VpnServiceBridge's reporter when run.
 */
package app.adreport

import app.vpn.bridge.VpnServiceBridge

class ReportFlushJob(
    private val params: Map<String, Any?>,
) {
    suspend fun run() {
        VpnServiceBridge.REPORTER.report(params)
    }
}
