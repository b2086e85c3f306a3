/*
 * Runs splash startup in a fixed order. On first run it seeds the stored ad config from a bundled
 * asset. It then resolves the country, loads ads, starts the API config fetch and refreshes the
 * remote config. Last, it loads the city list and, on the main thread, either moves to the next
 * screen or hands the error to a continuation.
 */
package app.ui

import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import free.vpn.unlimited.fast.App
import free.vpn.unlimited.fast.SplashActivity
import free.vpn.unlimited.fast.client.ConfigServerUtil
import free.vpn.unlimited.fast.core.Core
import free.vpn.unlimited.fast.core.ServerGlobalConfig
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.ads.AdLoader
import app.ads.AdManager
import app.country.CountryResolver
import app.country.ServerConfigStore
import app.adreport.ApiConfigFetcher
import logging.Log2 as AppLogger
import app.network.refreshConfigCoroutine

internal object SplashInitTask {
    suspend fun run(activity: SplashActivity) {
        val config = ServerConfigStore.getAdConfig()
        // A missing stored ad config is taken as the first run.
        if (config == null) {
            AppLogger.getInstance().debug("first init config")
            val stream = App.application
                .assets
                .open("default_global_config.json")
            val localContent = InputStreamReader(stream, StandardCharsets.UTF_8).use { it.readText() }
            // The bundled config is either plain JSON or encrypted
            val decrypted = try {
                // The parse only tests the format, and its result is dropped; a JSONException
                // sends the text to decryption.
                JSONObject(localContent)
                AppLogger.getInstance().debug("localContent:$localContent")
                localContent
            } catch (e: JSONException) {
                ConfigServerUtil.decrypt(localContent)
            }
            
            // When decrypted is null, nothing is stored and startup goes on without a seeded
            // config.
            decrypted?.let {
                val localConfig = Core.gson.fromJson<ServerGlobalConfig>(it, object : TypeToken<ServerGlobalConfig>() {}.type)
                // The parsed object is written again with a plain Gson, so the stored text is that
                // Gson's output rather than the asset text.
                val json = Gson().toJson(localConfig)
                ServerConfigStore.getMmkv()?.encode("AD_CONFIG", json)
                AppLogger.getInstance().debug("after json:${Core.gson.toJson(ServerConfigStore.getAdConfig())}")
            }
        }
        
        // coroutineScope waits until the resolver and any coroutines it starts in this scope have
        // finished.
        coroutineScope { CountryResolver(activity).invoke(this) }
        AdLoader.load(activity)
        // Launched on IO without waiting, so the splash flow goes on at once.
        Core.scope.launch(Dispatchers.IO) { ApiConfigFetcher().fetch() }
        
        val isFirst = activity.firstLaunch
        AppLogger.getInstance().info("=config= refresh config")
        // On first launch the refresh runs in the background; otherwise runBlocking holds this
        // thread until the refresh ends.
        if (isFirst) {
            Core.scope.launch(Dispatchers.IO) { refreshConfigCoroutine(isFirst) }
        } else {
            runBlocking(Dispatchers.IO) { refreshConfigCoroutine(isFirst) }
        }
        
        AdManager.checkFillAll()
        
        // Times only the city-list load, in milliseconds.
        val splashStart = SystemClock.elapsedRealtime()
        val cityList = Core.loadCityList()
        val splashCost = SystemClock.elapsedRealtime() - splashStart
        AppLogger.getInstance().debug("splash init cost:${splashCost}ms")
        
        if (cityList.isSuccess) {
            withContext(Dispatchers.Main) { SplashNavigationTask.run(activity) }
        } else {
            // The failure path hands the load's exception to the continuation.
            withContext(Dispatchers.Main) { ConfigLoadContinuation(cityList.exceptionOrNull(), activity, null).invoke(this, null) }
        }
    }
}
