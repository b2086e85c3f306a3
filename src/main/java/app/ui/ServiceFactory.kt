package app.ui

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.tencent.mmkv.MMKV
import interceptor.ConfigInterceptor
import interceptor.InterceptorConfig
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.OkHttpClient

/**
 * Maps an integer id to the object it builds. Several ids open the same MMKV store.
 */
class ServiceFactory(
    val id: Int
) : () -> Any {
    /**
     * Any id not listed, including 18, falls through to the last branch.
     */
    override fun invoke(): Any = when (id) {
        0, 8 -> Unit
        // Ids 1, 4, 5, 7 and 13 all open the "MAIN" store.
        1, 4, 5, 7 -> MMKV.mmkvWithID("MAIN")
        2 -> localNodeClient()
        3 -> remoteNodeClient()
        6 -> androidx.lifecycle.b0_2()
        9, 11 -> MMKV.mmkvWithID("SETTING")
        // Matches networks that have internet access and are not restricted.
        10 -> NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .build()
        12 -> MMKV.mmkvWithID("CACHE")
        13 -> MMKV.mmkvWithID("MAIN")
        14 -> ia.c0_2.b
        15 -> ia.v_2.b
        16 -> ia.r.b
        17 -> ia.z_2.b
        else -> ia.f_2.b
    }

    // Direct client sharing the common connection pool
    private fun localNodeClient(): OkHttpClient {
        val config = InterceptorConfig()
        config.level = 1
        return OkHttpClient.Builder()
            .connectionPool(HttpClients.connectionPool)
            .addInterceptor(ConfigInterceptor(config))
            .build()
    }

    // Default client routed through the local SOCKS proxy
    private fun remoteNodeClient(): OkHttpClient {
        // Same local SOCKS port as ProxyLatencyCheck uses.
        val proxy = Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", "1080".toInt()))
        // newBuilder keeps the default client's pool and settings. Only the proxy differs.
        return HttpClients.defaultClient().newBuilder()
            .proxy(proxy)
            .build()
    }

    companion object {
        @JvmField val FACTORY_MMKV_MAIN = ServiceFactory(1)
        @JvmField val FACTORY_LOCAL_NODE_CLIENT = ServiceFactory(2)
        @JvmField val FACTORY_REMOTE_NODE_CLIENT = ServiceFactory(3)
        @JvmField val FACTORY_MMKV_MAIN_ALT = ServiceFactory(4)
        @JvmField val FACTORY_MMKV_MAIN_ALT2 = ServiceFactory(5)
        @JvmField val FACTORY_LIFECYCLE_OBJECT = ServiceFactory(6)
        @JvmField val FACTORY_MMKV_MAIN_ALT3 = ServiceFactory(7)
        /**
         * Ids 0 and 8 both yield Unit.
         */
        @JvmField val FACTORY_UNIT = ServiceFactory(0)
        @JvmField val FACTORY_UNIT_ALT = ServiceFactory(8)
        @JvmField val FACTORY_MMKV_SETTINGS = ServiceFactory(9)
        @JvmField val FACTORY_NETWORK_REQUEST = ServiceFactory(10)
        @JvmField val FACTORY_MMKV_SETTINGS_ALT = ServiceFactory(11)
        @JvmField val FACTORY_CACHE_MMKV = ServiceFactory(12)
        @JvmField val FACTORY_MMKV_MAIN_ALT4 = ServiceFactory(13)
        @JvmField val FACTORY_IP_REPOSITORY = ServiceFactory(14)
        @JvmField val FACTORY_REPORT_REPOSITORY = ServiceFactory(15)
        @JvmField val FACTORY_NODELIST_REPOSITORY = ServiceFactory(16)
        @JvmField val FACTORY_REGION_REPOSITORY = ServiceFactory(17)
        @JvmField val FACTORY_GLOBAL_REPOSITORY = ServiceFactory(18)
    }
}
