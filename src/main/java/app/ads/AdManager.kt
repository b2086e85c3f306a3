/*
 * Decides whether a full-screen ad can be shown for a placement, keeps loaded ads in a cache keyed
 * by placement id, and attaches native card helpers to home-screen containers. The full-screen
 * path runs showFullscreen, then launchShow, which either shows a cached ActivityAdUnit or ends in
 * finishShow. When nothing usable is cached, it starts a fill through checkFillAd and
 * loadAdSources before finishing. Fills for the same placement are serialised through one Mutex
 * per placement id, and adModeEnabled gates every entry point.
 */
package app.ads

import ads.AppOpenAdSource
import ads.InterstitialAdSource
import ads.NativeAdLoader
import ads.NativeFullscreenAdLoader
import android.app.Application
import android.app.PendingIntent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import free.vpn.unlimited.fast.R
import free.vpn.unlimited.fast.ads.NativeCardAdHelper
import free.vpn.unlimited.fast.core.Core
import free.vpn.unlimited.fast.core.ServerGlobalConfig
import app.country.ServerConfigStore
import app.country.CountryResolver
import logging.Log2 as Log
import app.network.NetworkUtils
import free.vpn.unlimited.fast.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object AdManager {

    lateinit var application: Application
    @Volatile
    var preInitialized = false
    @Volatile
    var initialized = false

    /**
     * Master switch read from several threads; when false, show calls fall straight through to
     * finishShow and fill calls return without loading.
     */
    @Volatile
    @JvmField
    var adModeEnabled = false

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * A value above zero makes launchShow refuse any new full-screen ad; this object only reads
     * it.
     */
    @JvmField
    val showingCount = AtomicInteger(0)
    /**
     * One entry per placement id; entries expire lazily, only when getCachedAd reads them.
     */
    internal val cachedFullscreenAds = ConcurrentHashMap<String, CacheItem>()
    /**
     * A plain LinkedHashMap is not thread-safe, so it is only read or written inside
     * globalFillMutex in getFillLock.
     */
    private val fillCheckLocks = LinkedHashMap<String, Mutex>()
    private val globalFillMutex = Mutex()
    val testDeviceIds = listOf("14616672DB7C038584691BCB925C36CE")

    /**
     * Each native card helper observes this LiveData with its clickListener, scoped to its
     * activity's lifecycle.
     */
    val nativeCardState = MutableLiveData(false)

    @JvmStatic
    fun showNativeCard(
        activity: FragmentActivity,
        adCardRoot: FrameLayout,
        adPlaceId: String,
        adStyle: Int? = null,
        callback: (() -> Unit)? = null
    ) {
        if (!adModeEnabled) {
            Log.get().logDebug("no ad mode, ignore show for home")
            return
        }
        // Native cards are blocked by their placement id, while full-screen ads are blocked by
        // sourceName.
        if (ServerConfigStore.getAdConfig()?.block_tag?.contains(adPlaceId) == true) {
            //block disable show
            return
        }
        //检查一下有没有重复创建
        val helper = adCardRoot.getTag(R.id.tag_native_card_helper) as NativeCardAdHelper?
        if (helper != null) {
            // The same placement is already bound to this container, so the existing helper is
            // re-enabled instead of being rebuilt.
            if (helper.tag == adPlaceId && helper.position == "home") {
                helper.observeEnabled()
                return
            }
        }
        // The old helper is fully detached before it is replaced: job cancelled, lifecycle
        // observer and LiveData observer removed, ad destroyed. Otherwise it would keep reacting
        // to events for a container it no longer owns.
        if (helper != null) {
            helper.enableJob?.cancel(null)
            helper.activity.lifecycle.removeObserver(helper)
            nativeCardState.removeObserver(helper.clickListener)
            helper.destroyAd()
        }
        val h = NativeCardAdHelper()
        h.activity = activity
        h.container = adCardRoot
        h.position = "home"
        h.tag = adPlaceId
        h.adStyle = adStyle
        h.onClickCallback = callback
        activity.lifecycle.addObserver(h)
        nativeCardState.observe(activity, h.clickListener)
        // The helper is stored on the view tag so that the next call for this container can find
        // it and reuse or replace it.
        adCardRoot.setTag(R.id.tag_native_card_helper, h)
    }

    @JvmStatic
    fun showFullscreen(
        activity: FragmentActivity,
        adPlace: String,
        sourceName: String,
        intent: PendingIntent? = null,
        finish: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Runs on the activity's lifecycleScope, so the show attempt is cancelled if the activity
        // is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            launchShow(activity, adPlace, sourceName, intent, finish, callback)
        }
    }

    private suspend fun launchShow(
        activity: FragmentActivity,
        adPlace: String,
        sourceName: String,
        intent: PendingIntent?,
        finish: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        Log.get().logDebug("try show fullscreen ads for $adPlace")
        if (!adModeEnabled) {
            Log.get().logDebug("no ad mode, ignore show for $adPlace")
            finishShow(activity, intent, finish, callback)
            return
        }
        // Only one full-screen ad at a time; a second request skips showing and runs the caller's
        // follow-up at once.
        if (showingCount.get() > 0) {
            Log.get().logDebug("have another fullscreen ads is showing, ignore show for $adPlace")
            finishShow(activity, intent, finish, callback)
            return
        }

        val adConfig = ServerConfigStore.getAdConfig()
        if (adConfig == null) {
            // With no config, the fill attempt returns at once and finishShow still runs from
            // checkFillAllAfterDoing's finally block.
            checkFillAllAfterDoing(adPlace, finish, intent, activity, callback)
            return
        }

        if (adConfig.block_tag.contains(sourceName)) {
            finishShow(activity, intent, finish, callback)
            return
        }

        val item = adConfig.ads.find { it.adPlaceID == adPlace }
        if (item == null) {
            // The fill helper looks the placement up again, finds nothing and returns, so this
            // path only ends in finishShow.
            checkFillAllAfterDoing(adPlace, finish, intent, activity, callback)
            return
        }

        val reachMax = withContext(Dispatchers.IO) {
            // The Boolean result is treated as "click cap reached"; the check runs on IO.
            ClickLimitCheck(item, adConfig, null).invoke(this, null) as Boolean
        }

        if (reachMax) {
            Log.get().logInfo("reach max click for $adPlace, ignore show!!")
            finishShow(activity, intent, finish, callback)
            return
        }

        val cached = getCachedAd(item)
        val ad = cached?.ad
        if (ad == null) {
            checkFillAllAfterDoing(adPlace, finish, intent, activity, callback)
            return
        } else if (ad is ActivityAdUnit) {
            consumeCachedAd(item)
            // This path does not call finishShow. The intent, finish flag and callback are handed
            // to the ad's listener chain instead.
            ad.listener.next = PendingIntentAdListener(activity, intent, finish, callback)
            ad.tag = sourceName
            ad.show(activity)
            return
        } else {
            Log.get().logVerbose("cache format is not match")
        }
        finishShow(activity, intent, finish, callback)
    }

    @JvmStatic
    fun finishShow(It: FragmentActivity, intent: PendingIntent?, finish: Boolean, callback: ((Boolean) -> Unit)?) {
        try {
            callback?.invoke(false)

            //show new
            intent?.send()

            //clear this
            if (finish) {
                It.finish()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Removes the cached ad of the place before it is shown.
     */
    internal fun consumeCachedAd(item: ServerGlobalConfig.Item): CacheItem? {
        // The read goes through getCachedAd so an expired entry is dropped and null is returned
        // instead of a stale ad.
        val cached = getCachedAd(item)
        if (cached != null) {
            cachedFullscreenAds.remove(item.adPlaceID)
            // A refill task for this placement is launched on IO right after removal.
            scope.launch(Dispatchers.IO) {
                ConfigLoadOnStart(item)()
            }
        }
        return cached
    }

    fun getCachedAd(item: ServerGlobalConfig.Item) : CacheItem? {
        val cached = cachedFullscreenAds[item.adPlaceID]
        if (cached != null) {
            val isOpen = cached.source.adFormatType == "open"
            // Open-format ads live 238 minutes, or 14,280,000 ms; all others live 58 minutes, or
            // 3,480,000 ms. An ad cached 59 minutes ago in "int" format is removed here and
            // reported as missing.
            val cacheTime = (if (isOpen) 240 else 60) - 2 //mins
            if (System.currentTimeMillis() - cached.time > cacheTime * 60 * 1000) {
                cachedFullscreenAds.remove(item.adPlaceID)
            } else {
                return cached
            }
        }
        return null
    }

    /**
     * The caller's follow-up is delayed until the fill attempt for this placement has finished,
     * because finishShow runs only in the finally block.
     */
    private suspend fun checkFillAllAfterDoing(
        adPlace: String,
        finish: Boolean,
        intent: PendingIntent?,
        activity: FragmentActivity,
        callback: ((Boolean) -> Unit)?,
    ) {
        try {
            val adConfig = ServerConfigStore.getAdConfig() ?: return

            val itemIndex = adConfig.ads.indexOfFirst { it.adPlaceID == adPlace }
            if (itemIndex == -1) return
            val item = adConfig.ads[itemIndex]

            checkFillAd(item, adConfig)
        } finally {
            finishShow(activity, intent, finish, callback)
        }
    }

    @JvmStatic
    fun checkFillAll() {
        // Each placement gets its own IO coroutine; the per-placement lock keeps two fills of the
        // same placement from both loading.
        if (!adModeEnabled) return
        val adConfig = ServerConfigStore.getAdConfig() ?: return

        Log.get().logDebug("start check fill all...")
        adConfig.ads.forEach { item ->
            scope.launch(Dispatchers.IO) {
                checkFillAd(item, adConfig)
            }
        }
    }

    private suspend fun loadAdSources(item: ServerGlobalConfig.Item, adConfig: ServerGlobalConfig) {
        if (!adModeEnabled) return

        // reach max will check every load
        val reachMax = withContext(Dispatchers.IO) {
            ClickLimitCheck(item, adConfig, null).invoke(this, null) as Boolean
        }
        if (reachMax) {
            Log.get().logDebug("'${item.adPlaceID}' reach max click fill pass!")
            return
        }
        // A fresh cached ad is enough; fills never replace a valid entry.
        if (getCachedAd(item) != null) {
            Log.get().logDebug("'${item.adPlaceID}' cached!! check fill pass!")
            return
        }

        val context = App.context
       // The proxy requirement applies when the resolved country is listed in proxy_ads; a null
       // country means no proxy is needed.
       val needProxy = coroutineScope { CountryResolver(context).invoke(this) }?.let { adConfig.proxy_ads.contains(it) } == true
        for (source in item.adSources) {
            // Only sources named "admob" are tried, in list order.
            if (source.adSourceName != "admob") continue

            // This returns from the whole fill, not just this source, so no later sources are
            // tried while the proxy is down.
            if (needProxy && !(NetworkUtils.isNetworkAvailable(context) && Core.stateLiveData.value == true)) {
                Log.get().logVerbose("check fill:'${item.adPlaceID}' need proxy for load, but proxy is not connected")
                return
            }

            Log.get().logDebug("'${item.adPlaceID}->${source.adSourceName}:${source.adPlaceID}' try load start")
            val loaded: Ad? =
            try {
                // Each loader is awaited on the main thread; a thrown exception is logged and
                // counted as a failed load, moving on to the next source.
                when(source.adFormatType){
                    "open" -> withContext(Dispatchers.Main) { AdLoadSuspend(AppOpenAdSource(adConfig, item, source))() as Ad? }
                    "int" -> withContext(Dispatchers.Main) { AdLoadSuspend(InterstitialAdSource(adConfig, item, source))() as Ad? }
                    "adv_nav" -> {
                        // Native styles 1 to 3 use the fullscreen native loader, 11 and 12 use the
                        // regular native loader, and any other style yields no loader.
                        val loader: Ad? = when (item.adStyle) {
                            1, 2, 3 ->
                                NativeFullscreenAdLoader(adConfig, item, source)

                            11, 12 ->
                                NativeAdLoader(adConfig, item, source)

                            else -> {
                                Log.get().logNotice("not support adStyle for native:" + item.adStyle)
                                null
                            }
                        }

                        if (loader != null) {
                            withContext(Dispatchers.Main) { AdLoadSuspend(loader)() as Ad? }
                        } else {
                            null
                        }
                    }
                    else -> {
                        Log.get().logNotice("not support adFormatType:" + source.adFormatType)
                        null }
                }
            } catch (e: Exception) {
                Log.get().logWarning(e)
                null
            }
            Log.get().logDebug("'${item.adPlaceID}->${source.adSourceName}:${source.adPlaceID}' load result:${loaded}")
            if (loaded != null) {
                // The first source that loads wins. Its result is cached under the placement id
                // and the remaining sources are skipped.
                CacheItem(item, source, loaded).apply {
                    cachedFullscreenAds[this.item.adPlaceID] = this
                }
                return
            }
        }

    }

    suspend fun checkFillAd(item: ServerGlobalConfig.Item, adConfig: ServerGlobalConfig) {
        if (!adModeEnabled) {
            Log.get().logNotice("ignored check fill task...because not inited")
            return
        }
        Log.get().logDebug("ready check fill '${item.adPlaceID}'")
        val lock = getFillLock(item)
        // If another fill held the lock at this moment, this call waits for that fill to finish
        // and then returns without loading. The other fill has either cached an ad or failed.
        val lastHasLock = lock.isLocked
        lock.withLock {
            if (lastHasLock) {
                return
            } else {
                loadAdSources(item, adConfig)
            }
        }
    }

    /**
     * Creates a placement's Mutex on first use and then reuses it; entries are never removed from
     * the map.
     */
    private suspend fun getFillLock(item: ServerGlobalConfig.Item): Mutex {
        return globalFillMutex.withLock {
            fillCheckLocks[item.adPlaceID] ?: Mutex().apply {
                fillCheckLocks[item.adPlaceID] = this
            }
        }
    }
}
