/*
 * Downloads config text with a 5-second timeout and decrypts it through ConfigServerUtil. Gson
 * parses it as ApiConfig, mapping snake_case keys to camelCase fields. Its two hosts are stored in
 * MMKV under AD_HOST and CONFIG_HOST. A null download changes nothing, and any exception is only
 * logged as a warning.
 */
package app.adreport

import logging.Log2
import model.ApiConfig
import app.ui.HttpRequests
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import free.vpn.unlimited.fast.client.ConfigServerUtil

class ApiConfigFetcher {
    suspend fun fetch() {
        try {
            val result = HttpRequests.requestWithRetry("https://raw.githubusercontent.com/example-org/test/master/1.txt", timeoutSeconds = 5)
            if (result != null) {
                val text = ConfigServerUtil.decrypt(result)
                val gson = GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
                val type = object : TypeToken<ApiConfig>() {}.type
                val config = gson.fromJson<ApiConfig>(text, type)
                // Text that fails to decrypt or parse throws before either write, so neither
                // stored host changes.
                ConfigServerUtil.getMmkv().encode("AD_HOST", config.adHost)
                ConfigServerUtil.getMmkv().encode("CONFIG_HOST", config.configHost)
                Log2.get().info("getApiConfig ok")
            }
        } catch (e: Exception) {
            Log2.get().warn("getApiConfig error:" + e)
        }
    }
}
