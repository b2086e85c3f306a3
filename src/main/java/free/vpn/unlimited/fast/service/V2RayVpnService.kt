/*
 * The core drives this VpnService through the ServiceControl calls. onCreate registers the service
 * with V2RayServiceManager, and onStartCommand starts the core. The startService and stopService
 * callbacks then open and close the tunnel interface.
 */
package free.vpn.unlimited.fast.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import app.country.ServerConfigStore
import free.vpn.unlimited.fast.R
import logging.Log2
import v2raycore.ServiceControl
import v2raycore.V2RayServiceManager
import java.lang.ref.SoftReference
import java.net.InetAddress

/**
 * The VPN service: in the foreground, it starts the VPN core with the first stored node; the core's setup and
 * shutdown callbacks bring the VPN interface up and down.
 */
class V2RayVpnService : VpnService(), ServiceControl {
    private var mInterface: ParcelFileDescriptor? = null

    override fun onCreate() {
        super.onCreate()
        // A SoftReference lets the manager reach the service without keeping it alive. The
        // reference can be cleared, so it may read as null.
        V2RayServiceManager.serviceControl = SoftReference(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The channel and the foreground state are set up only on Android O and later. On older
        // versions the service runs without a notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(NotificationChannel("vpn", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
            startForeground(1, Notification.Builder(this, "vpn").setContentTitle(getString(R.string.status_connected))
                .setSmallIcon(R.drawable.ic_launcher).build())
        }
        val node = ServerConfigStore.getFirstNode()
        try {
            V2RayServiceManager.startV2rayPoint(node)
        } catch (e: Exception) {
            Log2.get().error(e, "start the core failed")
            // If the core fails to start, stopService(true) drops the foreground state, closes any
            // interface and stops the service.
            stopService(true)
        }
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again with a null intent. This code never reads the intent.
        return START_STICKY
    }

    /** The VPN interface that routes the device's traffic into the core. */
    override fun startService() {
        mInterface = Builder().setSession(getString(R.string.app_name)).setMtu(1500)
            .addAddress(InetAddress.getByName("26.26.26.1"), 30).addRoute(InetAddress.getByName("0.0.0.0"), 0)
            .addDnsServer(InetAddress.getByName("1.1.1.1"))
            .addDisallowedApplication(packageName).establish()
    }

    override fun stopService(isForced: Boolean) {
        // stopForeground(true) also removes the notification. Closing and nulling mInterface means
        // a second call leaves the interface alone.
        stopForeground(true)
        mInterface?.close()
        mInterface = null
        if (isForced) stopSelf()
    }

    /**
     * The system calls this when the VPN permission is withdrawn. The core is stopped as well and
     * the service ends.
     */
    override fun onRevoke() {
        V2RayServiceManager.stopV2rayPoint()
        stopService(true)
    }
}
