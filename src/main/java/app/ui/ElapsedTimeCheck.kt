package app.ui

import android.os.SystemClock
import app.country.ServerConfigStore
import app.vpn.bridge.VpnServiceBridge
import free.vpn.unlimited.fast.core.Core

/**
 * elapsedRealtime counts through deep sleep but restarts from zero on reboot.
 */
suspend fun ElapsedTimeCheck() {
    // time passed since the value kept in Core's store
    val duration = SystemClock.elapsedRealtime() - Core.mmkv.decodeLong("CONNECT_TIME")
    VpnServiceBridge.REPORTER.reportDisconnected(ServerConfigStore.getFirstNode(), duration, true)
}
