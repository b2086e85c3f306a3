/*
 * run passes its stored map unchanged to VpnServiceBridge's reporter, like ReportFlushJob.
 */
package app.adreport

import app.vpn.bridge.VpnServiceBridge

class ReportRetryJob(
    private val params: Map<String, Any?>,
) {
    suspend fun run() {
        VpnServiceBridge.REPORTER.report(params)
    }
}
