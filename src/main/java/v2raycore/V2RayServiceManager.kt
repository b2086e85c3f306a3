package v2raycore

import app.vpn.bridge.VpnServiceBridge
import libv2ray.Libv2ray
import libv2ray.V2RayPoint
import model.ServerNode
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.SoftReference

/**
 * Runs the VPN core: its config has a SOCKS inbound on 127.0.0.1:1080, which the app's checks and the map use,
 * and the node as the outbound. The core's callbacks (VpnServiceBridge.V2RAY_SUPPORT) reach the service that
 * serviceControl holds.
 */
object V2RayServiceManager {
    const val SOCKS_PORT = 1080

    @JvmField
    var serviceControl: SoftReference<ServiceControl>? = null

    val v2rayPoint: V2RayPoint by lazy { Libv2ray.newV2RayPoint(VpnServiceBridge.V2RAY_SUPPORT, true) }

    fun startV2rayPoint(node: ServerNode) {
        if (v2rayPoint.isRunning) return
        v2rayPoint.configureFileContent = config(node).toString()
        v2rayPoint.domainName = "${node.address}:${node.port}"
        v2rayPoint.runLoop(false)
    }

    fun stopV2rayPoint() {
        if (v2rayPoint.isRunning) v2rayPoint.stopLoop()
    }

    private fun config(node: ServerNode): JSONObject {
        val inbound = JSONObject().put("tag", "socks").put("protocol", "socks").put("listen", "127.0.0.1").put("port", SOCKS_PORT)
            .put("settings", JSONObject().put("auth", "noauth").put("udp", true))
        val server = JSONObject().put("address", node.address).put("port", node.port)
            .put("users", JSONArray().put(JSONObject().put("id", node.id)))
        val outbound = JSONObject().put("tag", "proxy").put("protocol", node.protocol)
            .put("settings", JSONObject().put("vnext", JSONArray().put(server)))
        return JSONObject().put("inbounds", JSONArray().put(inbound)).put("outbounds", JSONArray().put(outbound))
    }
}
