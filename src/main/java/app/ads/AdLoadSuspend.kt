/*
 * Starts loading the ad with a tracking listener and suspends until the continuation handed to
 * AdLoadCallback is resumed, returning that value.
 */
package app.ads

import logging.Log2
import free.vpn.unlimited.fast.App

internal class AdLoadSuspend(
    private val ad: Ad
) {

    suspend operator fun invoke() =
        kotlin.coroutines.suspendCoroutine<Any?> { continuation ->
            val adTag = ad.item.adPlaceID + "->" + ad.source.adSourceName + "->" + ad.source.adPlaceID
            ad.load(App.application, LoadTrackingAdListener(AdLoadCallback(adTag, continuation)))
            Log2.get().logDebug("start load ad for:" + adTag)
        }
}
