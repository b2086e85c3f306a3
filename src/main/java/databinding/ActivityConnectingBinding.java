/*
 * Keeps the connecting screen's root, its ad frame and its Lottie view. ConnectingActivity sets
 * root as its content and plays its animations in lottieView.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/** The views of layout activity_connecting that the code uses (a view binding). */
public final class ActivityConnectingBinding {
    public final ConstraintLayout root;
    public final FrameLayout flAdsContainer;
    public final LottieAnimationView lottieView;

    public ActivityConnectingBinding(ConstraintLayout root, FrameLayout flAdsContainer, LottieAnimationView lottieView) {
        this.root = root;
        this.flAdsContainer = flAdsContainer;
        this.lottieView = lottieView;
    }
}
