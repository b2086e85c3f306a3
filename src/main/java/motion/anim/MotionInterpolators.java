/*
 * Shared easing curves, plus a helper that maps a progress fraction onto a value within a
 * sub-window of an animation.
 */
package motion.anim;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import easing.AccelerateCurve;
import easing.AccelerateDecelerateCurve;
import easing.DecelerateCurve;
import app.vpn.bridge.MathUtils;

public abstract class MotionInterpolators {

    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        // Outside the window the result is clamped to an endpoint. Inside it, the fraction is
        // rescaled to 0..1; for example, window 0.2..0.6 and fraction 0.4 give 0.5. If both window
        // ends are equal, one of the first two branches always returns, so the division never runs
        // on a zero span.
        if (fraction <= startFraction) {
            return startValue;
        } else if (fraction >= endFraction) {
            return endValue;
        } else {
            return MathUtils.interpolate(endValue, startValue, (fraction - startFraction) / (endFraction - startFraction), startValue);
        }
    }

    public static final LinearInterpolator linear = new LinearInterpolator();
    public static final AccelerateDecelerateCurve accelerateDecelerate = new AccelerateDecelerateCurve();
    public static final AccelerateCurve accelerate = new AccelerateCurve();
    public static final DecelerateCurve decelerate = new DecelerateCurve();

    static {
        new DecelerateInterpolator();
    }
}
