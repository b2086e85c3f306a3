/*
 * Posts VPN events as JSON to the config host's /report_vpn endpoint and answers the VPN core's
 * callbacks by forwarding them to the running V2RayVpnService. Each report method takes the map
 * from ConfigServerUtil.getApiConfig, adds the server name, protocol and event, then passes it to
 * dispatchReport. dispatchReport runs report on the IO dispatcher, either detached in Core.scope
 * or awaited. The callbacks look up the service through V2RayServiceManager.serviceControl on
 * every call, so they act only while a service is registered.
 */
package app.vpn.bridge

import android.util.Log
import app.ui.HttpRequests
import free.vpn.unlimited.fast.client.ConfigServerUtil
import free.vpn.unlimited.fast.core.Core
import free.vpn.unlimited.fast.service.V2RayVpnService
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libv2ray.V2RayVPNServiceSupportsSet
import logging.Log2 as Loggers
import model.ServerNode
import org.json.JSONObject
import v2raycore.ServiceControl
import v2raycore.V2RayServiceManager

/**
 * The VPN reports ("connect", "disconnect" with its duration, "failed") sent to the config host, and the VPN
 * core's callbacks, which reach the running V2RayVpnService.
 */
class VpnServiceBridge : V2RayVPNServiceSupportsSet {

    /**
     * A failed post is only logged; it is neither retried nor thrown to the caller.
     */
    suspend fun report(map: Map<String, Any?>) {
        val event = map["event"]
        Loggers.logger().info("start report $event : ${JSONObject(map)}")
        val url = ConfigServerUtil.getConfigHost() + "/report_vpn"
        val success = HttpRequests.postJson(url, map, HttpRequests.getDefaultClient())
        if (success) {
            Loggers.logger().info("report $event success!!")
        } else {
            Loggers.logger().error("report $event failed!!")
        }
    }

    /**
     * Sends nothing if getApiConfig returns null, if the coroutine was cancelled, or if any
     * exception occurs, since all are swallowed. The map from getApiConfig is written to in place.
     */
    suspend fun reportConnected(server: ServerNode?, inBackground: Boolean) {
        try {
            val map = ConfigServerUtil.getApiConfig()
            if (map != null) {
                map["name"] = server?.name
                map["protocol"] = server?.protocol
                map["event"] = "connect"
                // This check runs after the map is filled and just before dispatch, so a cancelled
                // caller sends no report.
                if (!coroutineContext.isActive) {
                    return
                }
                dispatchReport(map, inBackground)
            }
        } catch (e: Exception) {
        }
    }

    suspend fun reportDisconnected(server: ServerNode?, duration: Long, inBackground: Boolean) {
        try {
            val map = ConfigServerUtil.getApiConfig()
            if (map != null) {
                map["name"] = server?.name
                map["protocol"] = server?.protocol
                // The duration is passed through unchanged, in whatever unit the caller used.
                map["duration"] = duration
                map["event"] = "disconnect"
                if (!coroutineContext.isActive) {
                    return
                }
                dispatchReport(map, inBackground)
            }
        } catch (e: Exception) {
        }
    }

    suspend fun reportFailed(server: ServerNode?, inBackground: Boolean) {
        try {
            val map = ConfigServerUtil.getApiConfig()
            if (map != null) {
                map["name"] = server?.name
                map["protocol"] = server?.protocol
                map["event"] = "failed"
                if (!coroutineContext.isActive) {
                    return
                }
                dispatchReport(map, inBackground)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Status messages from the core are ignored and 0 is returned.
     */
    override fun onEmitStatus(p0: Long, p1: String?): Long {
        return 0L
    }

    override fun prepare(): Long {
        return 0L
    }

    /**
     * With no registered service this returns true without protecting anything; otherwise the Long
     * descriptor is narrowed to Int for the service.
     */
    override fun protect(p0: Long): Boolean {
        val service = V2RayServiceManager.serviceControl?.get() as ServiceControl?
        if (service != null) {
            return (service as V2RayVpnService).protect(p0.toInt())
        }
        return true
    }

    /**
     * Returns 0 only when a service exists and startService did not throw; otherwise it returns -1
     * and logs the exception at debug level. The argument p0 is not read.
     */
    override fun setup(p0: String): Long {
        var result = -1L
        val service = V2RayServiceManager.serviceControl?.get() as ServiceControl?
        if (service != null) {
            try {
                (service as V2RayVpnService).startService()
                System.currentTimeMillis()
                result = 0L
            } catch (e: Exception) {
                Log.d("free.vpn.unlimited.fast", e.toString())
            }
        }
        return result
    }

    /**
     * Uses the same result codes as setup: 0 on a clean stopService(true), -1 otherwise.
     */
    override fun shutdown(): Long {
        var result = -1L
        val service = V2RayServiceManager.serviceControl?.get() as ServiceControl?
        if (service != null) {
            try {
                (service as V2RayVpnService).stopService(true)
                result = 0L
            } catch (e: Exception) {
                Log.d("free.vpn.unlimited.fast", e.toString())
            }
        }
        return result
    }

    companion object {
        @JvmField
        var instance: VpnServiceBridge? = null

        /**
         * REPORTER and V2RAY_SUPPORT are separate instances; dispatchReport sends every report
         * through REPORTER.
         */
        @JvmField
        val REPORTER = VpnServiceBridge()

        @JvmField
        val V2RAY_SUPPORT = VpnServiceBridge()

        /**
         * When inBackground is true, the report is launched in Core.scope and this returns at
         * once, so it continues after the caller is cancelled. When false, the caller suspends
         * until the post finishes.
         */
        @JvmStatic
        suspend fun dispatchReport(map: Map<String, Any?>, inBackground: Boolean) {
            if (inBackground) {
                Core.scope.launch(Dispatchers.IO) { REPORTER.report(map) }
                return
            }
            withContext(Dispatchers.IO) { REPORTER.report(map) }
        }
    }
}
