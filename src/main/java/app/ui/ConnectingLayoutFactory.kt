/*
 * Acts as a function object whose work is chosen by kind. Kind 0 shows the fullscreen ad for the
 * "enter"/"full_connect" placement, with a pending intent that opens MapsActivity, and returns
 * Unit. Any other kind inflates the connecting layout and wraps it in its view binding. The
 * required child views are looked up in a fixed order, and the first one absent ends the call with
 * an exception naming its resource.
 */
package app.ui

import android.app.PendingIntent
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import com.airbnb.lottie.LottieAnimationView
import databinding.ActivityConnectingBinding
import free.vpn.unlimited.fast.ConnectingActivity
import free.vpn.unlimited.fast.MapsActivity
import free.vpn.unlimited.fast.R
import androidx.viewbinding.ViewBindings as Checks

class ConnectingLayoutFactory(
    val activity: ConnectingActivity,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The PendingIntent uses request code 0 and is immutable, so the ad code can
                // launch MapsActivity but cannot alter the intent.
                AdManager.showFullscreen(
                    activity,
                    "enter",
                    "full_connect",
                    PendingIntent.getActivity(
                        activity,
                        0,
                        Intent(activity, MapsActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                return Unit
            }
            else -> {
                val inflater = activity.getLayoutInflater()
                // Inflating with no parent and attachToRoot false returns the layout's own root
                // view, unattached to any hierarchy.
                val root = inflater.inflate(R.layout.activity_connecting, null as ViewGroup?, false)
                // 记录当前检查的控件ID，缺失时用于报错
                var missingId = R.id.fl_ads_container
                val flAdsContainer = Checks.findChildViewById(root, R.id.fl_ads_container) as FrameLayout?
                if (flAdsContainer != null) {
                    missingId = R.id.lottie_view
                    val lottieView = Checks.findChildViewById(root, R.id.lottie_view) as LottieAnimationView?
                    if (lottieView != null) {
                        missingId = R.id.tv_status
                        val tvStatus = Checks.findChildViewById(root, R.id.tv_status) as AppCompatTextView?
                        if (tvStatus != null) {
                            // missingId is advanced before each lookup, so it always names the
                            // view currently being checked.
                            missingId = R.id.tv_title
                            val tvTitle = Checks.findChildViewById(root, R.id.tv_title) as AppCompatTextView?
                            if (tvTitle != null) {
                                // This is reached only when all four views exist. The root is cast
                                // to ConstraintLayout, which throws ClassCastException if the
                                // layout's root is another type.
                                return ActivityConnectingBinding(
                                    root as ConstraintLayout,
                                    flAdsContainer,
                                    lottieView
                                )
                            }
                        }
                    }
                }
                // missingId holds the ID whose lookup failed. For example, if fl_ads_container
                // exists but lottie_view does not, the message names lottie_view's full resource
                // name.
                val resName = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resName")
            }
        }
    }
}
