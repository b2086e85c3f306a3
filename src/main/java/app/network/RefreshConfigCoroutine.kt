/*
 * Fetches the ads configuration from the config host and passes the reply through
 * ConfigServerUtil.decrypt. It parses the result as ServerGlobalConfig and saves it, re-serialized
 * as JSON, under AD_CONFIG in the ServerConfigStore store.
 */
package app.network

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import free.vpn.unlimited.fast.client.ConfigServerUtil
import free.vpn.unlimited.fast.core.Core
import free.vpn.unlimited.fast.core.ServerGlobalConfig
import logging.Log2
import app.ui.HttpRequests
import app.country.ServerConfigStore

suspend fun refreshConfigCoroutine(isPaid: Boolean) {
        // Paid callers pass 30 as timeoutSeconds with 3 attempts, while other callers pass 5 with
        // 1 attempt.
        val connTimeoutMins = if (isPaid) 30 else 5
        val retries = if (isPaid) 3 else 1

        val baseUrl = ConfigServerUtil.getConfigHost()
        val apiKey = ConfigServerUtil.getApiConfigQuery()
        val url = "$baseUrl/config?m=ads&$apiKey"
        Log2.getInstance().log("config url:$url")

        val json = HttpRequests.requestWithRetry(url, timeoutSeconds = connTimeoutMins, maxRetries = retries)
        // A null or empty reply leaves any stored AD_CONFIG unchanged.
        if (!TextUtils.isEmpty(json)) {
            val plainJson = ConfigServerUtil.decrypt(json!!)
            Log2.getInstance().log("plainJson:$plainJson")

            val config: ServerGlobalConfig = Core.gson.fromJson(plainJson, object : TypeToken<ServerGlobalConfig>() {}.type)
            val store = ServerConfigStore.getMmkv()
            val confString = Gson().toJson(config)
            // If getMmkv returns null, the config is parsed but not saved.
            store?.encode("AD_CONFIG", confString)
        }
}
