/*
 * Makes sure a server node list is stored, fetching one for the node code when none is, and then
 * starts the V2Ray VPN service. A null or empty fetch, or a fetch that throws, reports a connect
 * failure and starts no service.
 */
package app.ui

import android.content.Intent
import android.os.Build
import app.country.ServerConfigStore
import androidx.core.content.ContextCompat
import free.vpn.unlimited.fast.ConnectingActivity
import free.vpn.unlimited.fast.client.NodeClient
import free.vpn.unlimited.fast.service.V2RayVpnService

internal object VpnStartTask {
    suspend fun run(nodeCode: Int, activity: ConnectingActivity) {
        try {
            if (ServerConfigStore.getFirstNode() == null) {
                val list = NodeClient.getNodes(nodeCode, activity.retryCount)
                // The count rises only when getNodes returns, so the next attempt passes a higher
                // count; a throw skips the increment.
                activity.retryCount++
                if (list.isNullOrEmpty()) {
                    activity.onConnectFailed()
                    return
                }
                ServerConfigStore.saveNodeList(list)
            }
        } catch (e: Exception) {
            // A fetch exception reports the failure, as an empty fetch does, and starts no service.
            activity.onConnectFailed()
            return
        }
        try {
            val intent = Intent(activity.applicationContext, V2RayVpnService::class.java)
            // API 26 and up start the service as a foreground service; older versions use a plain
            // start.
            if (Build.VERSION.SDK_INT > 25) {
                ContextCompat.startForegroundService(activity, intent)
            } else {
                activity.startService(intent)
            }
        } catch (e: Exception) {
        }
    }
}
