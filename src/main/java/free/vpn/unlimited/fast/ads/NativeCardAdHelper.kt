/*
 * Shows a native ad card inside a FrameLayout for one ad place, or a loading placeholder when no
 * cached ad is available. The caller sets the lateinit fields first; loadAd then reads the place's
 * config, applies the click limit, takes a cached ad from AdManager, binds it into an inflated
 * NativeAdView and schedules a refresh job. The container's tag is the shared state. It holds the
 * NativeAdTag of the ad on screen, loadAd checks it so a live ad is not replaced, and destroyAd
 * clears it. As a lifecycle observer, the helper tears the ad down when its owner is destroyed.
 */
package free.vpn.unlimited.fast.ads

import logging.Log2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

import free.vpn.unlimited.fast.R

import ads.NativeAdLoader

import app.ads.AdInitTask
import app.ads.AdManager
import app.ads.AdRefreshDelay
import app.ads.AdReloadTask
import app.ads.ClickLimitCheck
import app.ads.NativeAd
import app.ads.NativeAdTag
import app.ads.NativeCardVisibilityObserver
import app.country.ServerConfigStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every lateinit field must be assigned before observeEnabled, loadAd or destroyAd run, because
 * each of them reads container or activity.
 */
class NativeCardAdHelper : LifecycleEventObserver {

    companion object {
        const val ZERO = 0
    }

    lateinit var tag: String
    /**
     * Matched against adPlaceID in the server ad config. If nothing matches, loadAd returns
     * without touching the container.
     */
    lateinit var position: String
    /**
     * Stays null until loadAd copies it from the ad place. 11 selects the big call-to-action
     * layouts, and 12 skips the media view.
     */
    var adStyle: Int? = null
    /**
     * Handed to the rendered ad as its onComplete; it is not wired to the placeholder.
     */
    var onClickCallback: (() -> Unit)? = null
    lateinit var container: FrameLayout
    lateinit var activity: FragmentActivity
    /**
     * Cancelled by destroyAd, so a refresh that is still pending never outlives the ad it was
     * scheduled for.
     */
    var refreshJob: Job? = null
    var enableJob: Job? = null

    val clickListener = NativeCardVisibilityObserver(this)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY matters. A null container tag means no real ad was rendered, since the
        // placeholder path leaves the tag null, so nothing is torn down then.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (container.tag != null) {
                Log2.getInstance().debug("context destroyed! will destroy ad for $position")
                destroyAd()
            }
        }
    }

    fun observeEnabled() {
        // Does nothing unless the native card state is exactly true; null and false both return
        // here.
        if (AdManager.nativeCardState.value != true) return
        // Cancelling the previous job first means repeated calls never leave two init tasks
        // running for one helper.
        enableJob?.cancel()
        enableJob = activity.lifecycleScope.launch(Dispatchers.Main) { AdInitTask(this@NativeCardAdHelper)() }
    }

    fun destroyAd() {
        refreshJob?.cancel()

        // The tag is null whenever no ad was rendered, so destroying the SDK ad is skipped in that
        // case.
        val tag = container.tag as NativeAdTag?
        if (tag != null) {
            (tag.ad as NativeAdLoader?)?.nativeAd?.destroy()
        }

        // Clearing the tag is what later lets loadAd and onStateChanged treat the slot as empty.
        container.tag = null
        container.removeAllViews()
        container.visibility = View.GONE
    }

    suspend fun loadAd(allowReload: Boolean) {
        Log2.getInstance().debug("try start init native ads for $position, allow reload:$allowReload")
        // A missing config or missing place is a silent no-op, and the current card stays as it
        // is.
        val config = ServerConfigStore.getAdConfig() ?: return
        val adPlace = config.ads.find {
            it.adPlaceID == position
        } ?: return
        if (adStyle == null) adStyle = adPlace.adStyle
        // the tag has to be set before the click limit is checked
        tag
        // The check runs on the IO dispatcher and its result is cast to Boolean. True means the
        // click limit was reached, so the card is removed and nothing new is shown.
        val needIgnore = withContext(Dispatchers.IO) { ClickLimitCheck(adPlace, config, null).invoke(this, null) as Boolean }
        if (needIgnore) {
            Log2.getInstance().warn("reach max click for $position, ignore show and clean all ads")
            destroyAd()
            return
        }
        val oldTag = container.tag
        // A live ad that has not expired is kept, and this check happens before a cached ad is
        // consumed, so the cache is not drained needlessly.
        if (oldTag is NativeAdTag && !oldTag.isExpired.get()) {
            Log2.getInstance().info("has a valid ad is showing for $position, ignore task...")
            return
        }
        val adLoader = AdManager.consumeCachedAd(adPlace)
        val nativeAd = adLoader?.ad as? NativeAd
        // The old ad is destroyed only after the cache was read, so both branches below start from
        // an empty container with a null tag.
        destroyAd()

        if (adLoader != null && nativeAd != null) {
            // success
            container.visibility = View.VISIBLE
            nativeAd.style = adStyle!!
            onClickCallback?.let {
                nativeAd.onComplete = it
            }
            // the activity has to be set before the ad is rendered
            activity
            val nativeAdLoader = nativeAd as NativeAdLoader
            nativeAdLoader.tag = tag
            nativeAdLoader.nativeAd?.apply {
                val adPlace = nativeAdLoader.item
                Log2.getInstance().debug("found cache for ${adPlace.adPlaceID}, show it!! refresh after ${adPlace.refreshTime} seconds")
                // show it
                val styleView = LayoutInflater.from(container.context)
                        .inflate(
                                if (nativeAdLoader.getStyle() == 11) R.layout.ad_admob_adv_unified_big_cta_layout else R.layout.ad_admob_adv_unified_small_layout,
                                container,
                                false
                        ) as NativeAdView

                // Style 12 leaves the media view unbound, so the ad's media content is not
                // attached.
                if (nativeAdLoader.getStyle() != 12) {
                    val mediaView = styleView.findViewById<MediaView>(R.id.ad_native_media_view)
                    mediaView.setMediaContent(mediaContent)
                    mediaView.visibility = View.VISIBLE
                    mediaView.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
                    styleView.mediaView = mediaView
                }

                styleView.headlineView = styleView.findViewById(R.id.ad_native_title)
                styleView.bodyView = styleView.findViewById(R.id.ad_native_body)
                styleView.callToActionView = styleView.findViewById(R.id.ad_native_call_to_action)
                styleView.iconView = styleView.findViewById(R.id.ad_native_icon)
                styleView.advertiserView = styleView.findViewById(R.id.ad_native_icon_text)

                (styleView.headlineView as TextView?)?.apply {
                    text = headline
                }
                (styleView.bodyView as TextView?)?.apply {
                    text = body
                }
                (styleView.callToActionView as TextView?)?.apply {
                    text = callToAction
                }
                val advText = styleView.advertiserView as TextView?
                val iconView = styleView.iconView as ImageView?

                this.icon?.apply {
                    if (iconView != null) {
                        iconView.visibility = View.VISIBLE
                        iconView.setImageDrawable(this.drawable)
                    }
                    advText!!.visibility = View.GONE
                } ?: run {
                    iconView?.visibility = View.GONE
                    advText!!.visibility = View.VISIBLE
                    advText.text = advertiser
                }

                // Registers the bound views with the SDK ad before the card is added to the
                // container.
                styleView.setNativeAd(this)
                container.addView(styleView)
            }
            Log2.getInstance().debug("render ad to $position")
            val newTag = NativeAdTag(nativeAd)
            // This tag is what the expiry check and onStateChanged look at, and the refresh task
            // receives the same instance.
            container.tag = newTag
            // schedule refresh task
            val refreshDelay = adPlace.refreshTime
            // A refreshTime of 30 starts AdRefreshDelay(30L, …), and the log calls this unit
            // seconds. Zero or a negative value schedules no refresh.
            if (refreshDelay > 0) {
                refreshJob = activity.lifecycleScope.launch(Dispatchers.IO) {
                    AdRefreshDelay(refreshDelay.toLong(), this@NativeCardAdHelper, newTag)()
                }
            }
        } else {
            container.visibility = View.VISIBLE
            // render fake view
            if (adStyle == null || adStyle != 11) {
                val styleView = activity.layoutInflater.inflate(
                        R.layout.ad_admob_adv_unified_small_layout_loading,
                        container,
                        false
                )
                container.addView(styleView)
                // the placeholder layout must contain every view of the card
                val missingId = when {
                    ViewBindings.findChildViewById<TextView>(styleView, R.id.ad_native_body) == null -> R.id.ad_native_body
                    ViewBindings.findChildViewById<LinearLayout>(styleView, R.id.ad_native_choice_container) == null -> R.id.ad_native_choice_container
                    ViewBindings.findChildViewById<ImageView>(styleView, R.id.ad_native_close) == null -> R.id.ad_native_close
                    ViewBindings.findChildViewById<ImageView>(styleView, R.id.ad_native_icon) == null -> R.id.ad_native_icon
                    ViewBindings.findChildViewById<FrameLayout>(styleView, R.id.ad_native_icon_layout) == null -> R.id.ad_native_icon_layout
                    ViewBindings.findChildViewById<TextView>(styleView, R.id.ad_native_icon_text) == null -> R.id.ad_native_icon_text
                    ViewBindings.findChildViewById<TextView>(styleView, R.id.ad_native_title) == null -> R.id.ad_native_title
                    else -> null
                }
                if (missingId != null) {
                    throw NullPointerException("Missing required view with ID: " + styleView.resources.getResourceName(missingId))
                }
            } else {
                val styleView = activity.layoutInflater.inflate(
                        R.layout.ad_admob_adv_unified_big_cta_layout_loading,
                        container,
                        false
                )
                container.addView(styleView)
                // the placeholder layout must contain every view of the card
                val missingId = when {
                    // The big placeholder also needs call-to-action and media views, which the
                    // small one does not check.
                    ViewBindings.findChildViewById<TextView>(styleView, R.id.ad_native_body) == null -> R.id.ad_native_body
                    ViewBindings.findChildViewById<TextView>(styleView, R.id.ad_native_call_to_action) == null -> R.id.ad_native_call_to_action
                    ViewBindings.findChildViewById<LinearLayout>(styleView, R.id.ad_native_choice_container) == null -> R.id.ad_native_choice_container
                    ViewBindings.findChildViewById<ImageView>(styleView, R.id.ad_native_close) == null -> R.id.ad_native_close
                    ViewBindings.findChildViewById<ImageView>(styleView, R.id.ad_native_icon) == null -> R.id.ad_native_icon
                    ViewBindings.findChildViewById<FrameLayout>(styleView, R.id.ad_native_icon_layout) == null -> R.id.ad_native_icon_layout
                    ViewBindings.findChildViewById<TextView>(styleView, R.id.ad_native_icon_text) == null -> R.id.ad_native_icon_text
                    ViewBindings.findChildViewById<View>(styleView, R.id.ad_native_media_view) == null -> R.id.ad_native_media_view
                    ViewBindings.findChildViewById<TextView>(styleView, R.id.ad_native_title) == null -> R.id.ad_native_title
                    else -> null
                }
                if (missingId != null) {
                    throw NullPointerException("Missing required view with ID: " + styleView.resources.getResourceName(missingId))
                }
            }

            // With reload allowed, the placeholder stays visible while AdReloadTask runs on IO.
            // That job is not stored, so destroyAd cannot cancel it.
            if (allowReload) {
                //trigger new reload task
                Log2.getInstance().info("cannot found usable cache for $position! try reload it")
                activity.lifecycleScope.launch(Dispatchers.IO) { AdReloadTask(config, adPlace, this@NativeCardAdHelper)() }
            } else {
                Log2.getInstance().info("cannot found usable cache for $position! hide it")
                // The placeholder stays attached but hidden, and the tag remains null, so a later
                // loadAd will not see it as a live ad.
                container.visibility = View.GONE
            }
        }
    }
}
