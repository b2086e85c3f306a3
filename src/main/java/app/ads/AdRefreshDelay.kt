/*
 * Waits the given seconds, marks the owner tag expired, then runs the resume-gated refresh load
 * for the helper on the main dispatcher.
 */
package app.ads

import logging.Log2
import free.vpn.unlimited.fast.ads.NativeCardAdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AdRefreshDelay(
    private val delaySeconds: Long,
    private val helper: NativeCardAdHelper,
    private val owner: NativeAdTag
) {

    suspend operator fun invoke() {
        // delay takes milliseconds, so delaySeconds 30 waits 30000 ms.
        delay(1000 * delaySeconds)
        Log2.get().logDebug("will refresh ad for " + helper.position)
        owner.isExpired.set(true)
        withContext(
            context = Dispatchers.Main
        ) {
            AdRefreshOnResume(helper)()
        }
    }
}
