/*
 * Handed to the ad SDK's initialization; on completion it only writes one log line and ignores the
 * status it is given.
 */
package app.ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import logging.Log2

/** Told when the ad SDK has initialized. */
class AdInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Log2.get().log("AdManager init complete")
    }
}
