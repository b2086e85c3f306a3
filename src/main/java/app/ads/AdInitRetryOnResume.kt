/*
 * Loads the helper's ad with argument false only when its activity is at least resumed; otherwise
 * it only logs a debug message and loads nothing.
 */
package app.ads

import logging.Log2
import androidx.lifecycle.Lifecycle
import free.vpn.unlimited.fast.ads.NativeCardAdHelper

internal class AdInitRetryOnResume(
    private val helper: NativeCardAdHelper
) {
    suspend operator fun invoke() {
        if (helper.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            helper.loadAd(false)
        } else
            Log2.get().logDebug("wait retry init after activity resume")
    }
}
