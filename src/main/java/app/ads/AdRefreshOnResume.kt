/*
 * Loads the helper's ad with argument true only when its activity is at least resumed; otherwise
 * it just logs a debug message.
 */
package app.ads

import logging.Log2
import androidx.lifecycle.Lifecycle
import free.vpn.unlimited.fast.ads.NativeCardAdHelper

internal class AdRefreshOnResume(
    private val helper: NativeCardAdHelper
) {

    suspend operator fun invoke() {
        if (helper.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            helper.loadAd(true)
        else
            Log2.get().logDebug("wait retry init after activity resume")
    }
}
