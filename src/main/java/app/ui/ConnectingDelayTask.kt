/*
 * Waits two seconds, then asks the activity to retry the V2Ray start, and reports a connect
 * failure if that retry throws.
 */
package app.ui

import free.vpn.unlimited.fast.ConnectingActivity
import kotlinx.coroutines.delay

internal object ConnectingDelayTask {
    suspend fun run(activity: ConnectingActivity) {
        delay(2000)
        try {
            activity.startV2RayRetry()
        } catch (e: Exception) {
            activity.onConnectFailed()
        }
    }
}
