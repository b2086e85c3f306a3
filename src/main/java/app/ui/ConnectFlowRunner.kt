/*
 * Starts optional preloading of the "enter" ad placement and waits for it up to the activity's
 * maxAdWaitMillis. It then logs a connect-success analytics event and hands control to MapFetcher
 * on the main thread. The ad work runs in the activity's lifecycleScope, so a timed-out wait ends
 * only the wait, not the loading job itself.
 */
package app.ui

import com.google.firebase.analytics.FirebaseAnalytics
import android.os.SystemClock
import app.ads.AdManager
import free.vpn.unlimited.fast.ConnectingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Log2
import androidx.lifecycle.lifecycleScope
import app.country.ServerConfigStore

/**
 * 跳转后加载广告后续逻辑
 */
suspend fun connectFlow(activity: ConnectingActivity) {
    var adJob: Job? = null
    // 1. 获取服务器广告配置
    val ads = ServerConfigStore.getAdConfig()
    // Without ad config or an "enter" entry, adJob stays null and the flow skips the wait and goes
    // straight to the event.
    val config = ads?.ads?.find { it.adPlaceID == "enter" }
    if (config != null) {
        // 2. 如果时存在广告配置 则开始主动加载广告
        val mAdJob = activity.lifecycleScope.launch {
            Log2.get().logVerbose("load enter ad config")
            AdManager.checkFillAd(config, ads)
            AdManager.checkFillAll()
            Log2.get().logVerbose("load enter ad config completed")
        }
        adJob = mAdJob
    }
    val enterTime = SystemClock.elapsedRealtime()
    adJob?.let { job ->
        // 3. 等待广告加载补满
        val remaining = activity.maxAdWaitMillis - (SystemClock.elapsedRealtime() - enterTime)
        withTimeoutOrNull(remaining) { job.join() }
    }
    Log2.get()
        .logDebug("load enter ad ${SystemClock.elapsedRealtime() - enterTime}")
    // 5. 发送监听连接成功
    // The success event is sent whether or not the ads finished loading.
    FirebaseAnalytics.getInstance(activity).logEvent("connect_session_success", null)
    // After the event, control passes to MapFetcher on the main thread.
    withContext(Dispatchers.Main) { MapFetcher(activity, null).invoke(this, null) }
}
