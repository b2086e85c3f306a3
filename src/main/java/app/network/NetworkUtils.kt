package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** What the active network is: whether it reaches the internet, and whether it is a VPN. */
object NetworkUtils {
    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isVpnActive(context: Context): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}
