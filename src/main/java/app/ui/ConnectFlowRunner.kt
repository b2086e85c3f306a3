package app.ui

import ads.AdCoroutines
import analytics.Analytics
import android.os.SystemClock
import app.ads.AdManager
import free.vpn.unlimited.fast.ConnectingActivity
import free.vpn.unlimited.fast.core.Core
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import logging.Log2
import util.Checks

/**
 * 跳转后加载广告后续逻辑
 */
suspend fun connectFlow(activity: ConnectingActivity) {
    var adJob: Job? = null
    // 1. 获取服务器广告配置
    val config = Core.ads?.ads?.find { it.adPlaceID == "enter" }
    // Ads are loaded only when an "enter" placement is configured; otherwise nothing is awaited.
    if (config != null) {
        // 2. 如果时存在广告配置 则开始主动加载广告
        val mAdJob = AdCoroutines.launchIn(Checks.lifecycleScope(activity)) {
            Log2.get().logVerbose("load enter ad config")
            AdManager.checkFillAd(config, Core.ads!!)
            AdManager.checkFillAll()
            Log2.get().logVerbose("load enter ad config completed")
        }
        adJob = mAdJob
    }
    val enterTime = SystemClock.elapsedRealtime()
    adJob?.let { job ->
        // 3. 等待广告加载补满
        val remaining = activity.maxAdWaitMillis - (SystemClock.elapsedRealtime() - enterTime)
        AdCoroutines.waitFor(remaining) { job.join() }
    }
    Log2.get()
        .logDebug("load enter ad ${SystemClock.elapsedRealtime() - enterTime}")
    // 5. 发送监听连接成功
    val measurement = Analytics.get().a
    // The success event is sent whether or not the ads finished loading.
    measurement.f(
        com.google.android.gms.internal.measurement.q1_2(
            measurement,
            null,
            "connect_session_success",
            null,
            false
        )
    )
    // After the event, control passes to CryptoProvider on the main thread.
    AdCoroutines.runOn(Dispatchers.Main, CryptoProvider(activity))
}
