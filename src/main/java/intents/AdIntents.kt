package intents

import android.content.Context
import android.content.Intent
import app.ads.InterstitialAd
import free.vpn.unlimited.fast.ads.NativeFullscreenAdsActivity

/** Intents that show ads. */
object AdIntents {
    /** Hands the ad to NativeFullscreenAdsActivity under its uuid, which the intent carries as "key". */
    @JvmStatic
    fun nativeFullscreen(context: Context, ad: InterstitialAd): Intent {
        NativeFullscreenAdsActivity.pendingAds[ad.uuid] = ad
        return Intent(context, NativeFullscreenAdsActivity::class.java).putExtra("key", ad.uuid)
    }
}
