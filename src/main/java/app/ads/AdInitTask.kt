/*
 * Suspends while the helper loads its ad with argument true.
 */
package app.ads

import free.vpn.unlimited.fast.ads.NativeCardAdHelper

internal class AdInitTask(
    private val helper: NativeCardAdHelper
) {

    suspend operator fun invoke() =
        helper.loadAd(true)
}
