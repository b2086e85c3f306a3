/*
 * Handles a failed lookup before showing an ad: callId picks which verbose message is logged, and
 * every branch then ends the show flow through AdRepository.finishShow with the same activity,
 * intent, dismissible flag and callback.
 */
package app.ads

import logging.Log2
import android.app.PendingIntent
import androidx.fragment.app.FragmentActivity
import n9.k_2

internal class CacheMissLogger(
    private val placeId: String,
    private val activity: FragmentActivity,
    private val intent: PendingIntent,
    private val dismissible: Boolean,
    private val callback: k_2,
    private val callId: Int
) :
    Function0<Unit> {
    override fun invoke() {
        // 0 means no cached ad was found, 1 means no config for the place, and any other value
        // means no global config; for example, callId 5 logs the global config message.
        when (callId) {
            0 -> {
                val msg = "not found cache for " + placeId
                val v = Log2.get()
                v.logVerbose(msg)
                // finishShow is called only after the message is logged.
                AdRepository.finishShow(
                    activity = activity,
                    intent = intent,
                    dismissible = dismissible,
                    callback = callback
                )

            }
            1 -> {
                val msg = "cannot find config for " + placeId
                val v = Log2.get()
                v.logVerbose(msg)
                AdRepository.finishShow(
                    activity = activity,
                    intent = intent,
                    dismissible = dismissible,
                    callback = callback
                )

            }
            else -> {
                val msg = "cannot find global config for " + placeId
                val v = Log2.get()
                v.logVerbose(msg)
                AdRepository.finishShow(
                    activity = activity,
                    intent = intent,
                    dismissible = dismissible,
                    callback = callback
                )

            }
        }
    }
}
