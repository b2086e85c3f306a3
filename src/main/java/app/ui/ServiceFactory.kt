/*
 * Maps an integer id to an object that is built on each call: MMKV stores by name, OkHttp clients,
 * a LiveData, a network request, or Unit. Callers hold one of the companion's preset instances and
 * call it as a no-argument function. The factory keeps no cache of its own, so each call builds a
 * new client, LiveData or request.
 */
package app.ui

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.tencent.mmkv.MMKV
import androidx.lifecycle.MutableLiveData
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ServiceFactory(
    val id: Int
) : () -> Any {
    /**
     * Any id not listed falls through to the last branch.
     */
    override fun invoke(): Any = when (id) {
        0, 8 -> Unit
        // Ids 1, 4, 5 and 7 open the same MAIN store that id 13 opens.
        1, 4, 5, 7 -> MMKV.mmkvWithID("MAIN")
        2 -> localNodeClient()
        3 -> remoteNodeClient()
        6 -> MutableLiveData<Any>()
        // Ids 9 and 11 both open the SETTING store.
        9, 11 -> MMKV.mmkvWithID("SETTING")
        // Asks for networks that can reach the internet and are not restricted.
        10 -> NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .build()
        12 -> MMKV.mmkvWithID("CACHE")
        13 -> MMKV.mmkvWithID("MAIN")
        else -> Unit
    }

    // Direct client sharing the common connection pool
    private fun localNodeClient(): OkHttpClient {
        // BASIC logs only the request and response lines, not headers or bodies.
        val config = HttpLoggingInterceptor()
        config.level = HttpLoggingInterceptor.Level.BASIC
        return OkHttpClient.Builder()
            .connectionPool(HttpRequests.timeoutPolicy)
            .addInterceptor(config)
            .build()
    }

    // Default client routed through the local SOCKS proxy
    private fun remoteNodeClient(): OkHttpClient {
        val proxy = Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", "1080".toInt()))
        return HttpRequests.getDefaultClient().newBuilder()
            .proxy(proxy)
            .build()
    }

    /**
     * Preset factories, one for each id from 0 to 13; ids 0 and 8 both yield Unit.
     */
    companion object {
        @JvmField val FACTORY_MMKV_MAIN = ServiceFactory(1)
        @JvmField val FACTORY_LOCAL_NODE_CLIENT = ServiceFactory(2)
        @JvmField val FACTORY_REMOTE_NODE_CLIENT = ServiceFactory(3)
        @JvmField val FACTORY_MMKV_MAIN_ALT = ServiceFactory(4)
        @JvmField val FACTORY_MMKV_MAIN_ALT2 = ServiceFactory(5)
        @JvmField val FACTORY_LIFECYCLE_OBJECT = ServiceFactory(6)
        @JvmField val FACTORY_MMKV_MAIN_ALT3 = ServiceFactory(7)
        @JvmField val FACTORY_UNIT = ServiceFactory(0)
        @JvmField val FACTORY_UNIT_ALT = ServiceFactory(8)
        @JvmField val FACTORY_MMKV_SETTINGS = ServiceFactory(9)
        @JvmField val FACTORY_NETWORK_REQUEST = ServiceFactory(10)
        @JvmField val FACTORY_MMKV_SETTINGS_ALT = ServiceFactory(11)
        @JvmField val FACTORY_CACHE_MMKV = ServiceFactory(12)
        @JvmField val FACTORY_MMKV_MAIN_ALT4 = ServiceFactory(13)
    }
}
