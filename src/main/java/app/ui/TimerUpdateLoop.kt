/*
 * Refreshes the connection-time label about once a second while the scope is active. Each tick
 * measures elapsedRealtime against the CONNECT_TIME value stored in Core.mmkv.
 */
package app.ui

import android.os.SystemClock
import free.vpn.unlimited.fast.MainActivity
import free.vpn.unlimited.fast.core.Core
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun TimerUpdateLoop(scope: CoroutineScope, activity: MainActivity) {
    while (scope.isActive) {
        val text = SystemClock.elapsedRealtime().let {
            val elapsed = it - Core.mmkv.decodeLong("CONNECT_TIME")
            // Splits elapsed milliseconds into hours, minutes and seconds, so 3723000 gives
            // 01:02:03.
            String.format("%02d:%02d:%02d", elapsed / 3600000, (elapsed % 3600000) / 60000, (elapsed % 60000) / 1000)
        }
        activity.binding.tvConnTime.text = text
        delay(1000)
    }
}
