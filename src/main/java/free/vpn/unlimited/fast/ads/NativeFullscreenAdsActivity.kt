/*
 * Shows one pending native ad full-screen. A caller puts an InterstitialAd into pendingAds under a
 * string key and starts this activity with that key as the "key" extra. onCreate takes the ad out
 * of the map, inflates one of three layouts by the ad's style, fills in its assets and sets up the
 * close or skip control. onAdShowed fires only on a first creation, and onAdClosed fires from
 * onDestroy once rendering succeeded. Back presses are ignored, so the activity ends through the
 * close or skip path or when finished on resume.
 */
package free.vpn.unlimited.fast.ads

import app.ads.InterstitialAd
import ads.NativeFullscreenAdLoader as AdmobNativeFullScreenAd
import ads.SkipAdCountDownTimer as SkipCountDownTimer
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.ads.FullscreenAdsLambda
import free.vpn.unlimited.fast.R
import free.vpn.unlimited.fast.ads.admob.NativeAdDestroyObserver
import free.vpn.unlimited.fast.databinding.ActivityNativeFullscreenAdsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Log2
import app.country.ServerConfigStore

class NativeFullscreenAdsActivity : BaseActivity() {

    companion object {
        /**
         * Hands ads over between the caller and this activity. Each entry is removed when read, so
         * a key can be shown only once, and the LinkedHashMap keeps entries in insertion order.
         */
        @JvmField
        val pendingAds = LinkedHashMap<String, InterstitialAd>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(mBinding.root)

        // Layout-fullscreen lets the ad draw under the transparent status bar. Clearing the
        // light-status-bar flag on API 23 and up keeps the status icons light.
        var uiOption = window.decorView.systemUiVisibility
        uiOption = uiOption or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uiOption = uiOption and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window.decorView.systemUiVisibility = uiOption
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        // After recreation the key comes from the bundle written in onSaveInstanceState, and
        // restored is set so that onAdShowed is not reported twice. Either source throws if the
        // key is absent, because of !!.
        val key = if (savedInstanceState != null) {
            restored = true
            savedInstanceState.getString("key")!!
        } else intent.getStringExtra("key")!!

        uuid = key

        // If no ad is stored under the key, the activity finishes early. Both rendered flags stay
        // false, so onDestroy reports no close.
        val ad = pendingAds.remove(key)
        if (ad == null) {
            finish()
            return
        }

        nativeAd = ad

        ad.onComplete = FullscreenAdsLambda(this, 1)

        val parentLayout = mBinding.root
        val onClose = FullscreenAdsLambda(this, 2)

        var rendered = false
        // This throws if the pending ad is not the native loader type. A null nativeAd skips
        // rendering and leads to finish below.
        val admobAd = ad as AdmobNativeFullScreenAd
        val adData = admobAd.nativeAd
        if (adData != null) {
            parentLayout.removeAllViews()
            // Style 1 and style 3 each get their own layout, and any other style value uses the
            // normal one.
            val adView = LayoutInflater.from(parentLayout.context).inflate(
                when {
                    admobAd.getStyle() == 1 -> R.layout.ad_admob_adv_unified_full_layout_hi
                    admobAd.getStyle() == 3 -> R.layout.ad_admob_adv_unified_full_layout_skip
                    else -> R.layout.ad_admob_adv_unified_full_layout_normal
                }, parentLayout, false
            ) as NativeAdView

            val mediaView = adView.findViewById<MediaView>(R.id.ad_native_media_view)
            mediaView.setMediaContent(adData.mediaContent)
            mediaView.visibility = View.VISIBLE
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            adView.mediaView = mediaView
            adView.headlineView = adView.findViewById(R.id.ad_native_title)
            adView.bodyView = adView.findViewById(R.id.ad_native_body)
            adView.callToActionView = adView.findViewById(R.id.ad_native_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_native_icon)
            adView.advertiserView = adView.findViewById(R.id.ad_native_icon_text)

            // Headline, body and call-to-action are null-checked, so a layout may leave them out.
            // The advertiser view uses !!, so every layout must contain it.
            val headlineView = adView.headlineView as TextView?
            if (headlineView != null) {
                headlineView.text = adData.headline
            }
            val bodyView = adView.bodyView as TextView?
            if (bodyView != null) {
                bodyView.text = adData.body
            }
            val callToActionView = adView.callToActionView as TextView?
            if (callToActionView != null) {
                callToActionView.text = adData.callToAction
            }

            // Show the icon when the ad has one, otherwise fall back to the advertiser text
            val advertiserView = adView.advertiserView as TextView?
            val iconView = adView.iconView as ImageView?
            val icon = adData.icon
            // Only one of icon or advertiser text shows. With an icon the advertiser view is
            // hidden; without one the icon view is hidden and the advertiser name fills its place.
            if (icon != null) {
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    iconView.setImageDrawable(icon.drawable)
                }
                advertiserView!!.visibility = View.GONE
            } else {
                if (iconView != null) {
                    iconView.visibility = View.GONE
                }
                advertiserView!!.visibility = View.VISIBLE
                advertiserView.text = adData.advertiser
            }

            val style = admobAd.getStyle()
            val configItem = admobAd.item
            // The close listener is attached at once, but the close view is only made visible
            // after the countdown. A showTime of -1 means the 6-second default.
            if (style == 1) {
                adView.findViewById<View>(R.id.ad_native_close).setOnClickListener { onClose() }
                var showTime = configItem.showTime
                if (showTime == -1) {
                    showTime = 6
                }
                val totalMillis = showTime * 1000
                val progressIndicator =
                    adView.findViewById<CircularProgressIndicator>(R.id.ad_native_circle_progress_view)
                val progressTextView =
                    adView.findViewById<AppCompatTextView>(R.id.ad_native_circle_progress_text_view)
                progressIndicator.max = totalMillis
                // With showTime 6, totalMillis is 6000. The loop runs six times, showing 6, 5, 4,
                // 3, 2, 1 with progress 0 to 5000, then sets 6000, hides the indicator and shows
                // close. lifecycleScope cancels the loop if the activity is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    var elapsed = 0
                    while (elapsed < totalMillis) {
                        progressTextView.text = showTime.toString()
                        progressIndicator.progress = elapsed
                        delay(1000)
                        elapsed += 1000
                        showTime--
                    }
                    progressIndicator.progress = totalMillis
                    progressIndicator.visibility = View.GONE
                    progressTextView.visibility = View.GONE
                    adView.findViewById<View>(R.id.ad_native_close).visibility = View.VISIBLE
                }
            } else if (admobAd.getStyle() == 3) {
                val skipView = adView.findViewById<TextView>(R.id.ad_native_skip)
                val config = ServerConfigStore.getAdConfig()
                // When the config says not clickable, a no-op listener makes the skip text consume
                // its own taps. When the config is null or allows clicks, the view is
                // non-clickable and taps reach the views beneath it.
                if (config != null && !config.full_click_able) {
                    Log2.get().info("full native not clickable")
                    skipView.setOnClickListener { }
                    skipView.isClickable = true
                } else {
                    Log2.get().info("full native clickable")
                    skipView.isClickable = false
                }
                val showTime = configItem.showTime
                // -1 again falls back to 6 seconds, so 5 becomes 5000 ms for the timer, which
                // receives the skip view, the root layout and onClose.
                val seconds = if (showTime != -1) showTime else 6
                SkipCountDownTimer(seconds * 1000L, skipView, parentLayout, onClose).start()
            } else {
                adView.findViewById<View>(R.id.ad_native_close).setOnClickListener { onClose() }
            }
            // setNativeAd is called after every asset view is assigned to the NativeAdView. The
            // observer ties adData to this activity's lifecycle.
            adView.setNativeAd(adData)
            parentLayout.addView(adView)
            lifecycle.addObserver(NativeAdDestroyObserver(adData))
            rendered = true
        }

        if (!rendered) {
            finish()
            return
        }

        // This sets the field that onDestroy checks, not the local flag of the same name, which
        // only controlled the early finish.
        this.rendered = true

        if (!restored)
            nativeAd.listener.onAdShowed(nativeAd)

    }

    /**
     * The body is empty, so the back key never closes the ad.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun onDestroy() {
        if (rendered) {
            // The close is reported only for an ad that actually rendered, including one rendered
            // after recreation.
            nativeAd.listener.onAdClosed(nativeAd)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Another component can set this flag so that the next return to this activity closes it.
        if (waitingResultOnResume) {
            finish()
        }
    }

    /**
     * Built on first access, which is the setContentView call in onCreate.
     */
    private val mBinding by lazy {
        FullscreenAdsLambda(this, 0)() as ActivityNativeFullscreenAdsBinding
    }

    private var rendered = false

    lateinit var nativeAd: InterstitialAd
    lateinit var uuid: String
    private var restored = false
    var waitingResultOnResume = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets a recreated activity find the same key in onCreate.
        outState.putString("key", uuid)
    }
}
