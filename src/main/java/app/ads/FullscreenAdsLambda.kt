/*
 * Puts three actions on the fullscreen ads activity behind one Function0, with callId choosing
 * which action runs.
 */
package app.ads

import free.vpn.unlimited.fast.R
import free.vpn.unlimited.fast.ads.NativeFullscreenAdsActivity
import free.vpn.unlimited.fast.databinding.ActivityNativeFullscreenAdsBinding

internal class FullscreenAdsLambda(
    private val receiver: NativeFullscreenAdsActivity,
    private val callId: Int
) :
    Function0<Any?> {
    // 0: inflate the binding, 1: wait for the result on resume, else: close the screen
    override fun invoke(): Any? {
        when (callId) {
            // Inflates the layout with no parent and without attaching it, then binds it; the
            // caller gets the binding typed as Any?.
            0 -> return ActivityNativeFullscreenAdsBinding.bind(
                receiver.layoutInflater.inflate(
                    R.layout.activity_native_fullscreen_ads,
                    null,
                    false
                )
            )
            // Only sets the activity's waitingResultOnResume flag, then returns null.
            1 -> {
                receiver.waitingResultOnResume = true;
                return null
            }
            else -> {
                // finish() returns Unit, so this branch yields Unit rather than null.
                return receiver.finish()
            }
        }
    }
}
