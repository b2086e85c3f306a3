/*
 * Serves as a callback for the disconnecting screen, chosen by mode. Mode 0 inflates the layout,
 * checks its required child views and returns a binding. Any other mode shows a fullscreen ad and
 * hands over finishing the activity as the ad step's callback.
 */
package app.ui

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads.AdManager
import app.binding.DisconnectingBinding
import com.airbnb.lottie.LottieAnimationView
import free.vpn.unlimited.fast.DisconnectingActivity
import free.vpn.unlimited.fast.R

/** Mode 0 builds the screen's view binding; any other mode shows the disconnect ad. */
class DisconnectingScreenInit(
    val activity: DisconnectingActivity,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val view = activity.layoutInflater.inflate(R.layout.activity_disconnecting, null, false)
                // The id is updated before each lookup, so when one returns null, the exception
                // below names exactly the view that was missing.
                var id = R.id.fl_ads_container
                run {
                    val flAdsContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                    id = R.id.lottie_view
                    val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
                    id = R.id.tv_status
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                    id = R.id.tv_title
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                    // The status and title views are checked for presence but are not stored in
                    // the binding.
                    return DisconnectingBinding(view as ConstraintLayout, flAdsContainer, lottieView)
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // finish is passed as the callback, so the activity closes only when the ad step
                // invokes it.
                AdManager.showFullscreen(activity, "enter", "full_disconnect") { activity.finish() }
                return Unit
            }
        }
    }
}
