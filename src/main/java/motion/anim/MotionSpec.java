/*
 * Builds animation timing data from an animator XML resource. load inflates the resource, and
 * fromAnimators walks the resulting ObjectAnimators, recording each one's PropertyValuesHolder
 * array and a MotionTiming under the animated property's name. Equality and hashing look only at
 * the timings.
 */
package motion.anim;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import collection.SimpleMap;

public final class MotionSpec {

    public final SimpleMap timings = new SimpleMap();
    public final SimpleMap propertyValues = new SimpleMap();

    public static MotionSpec load(Context context, int animId) {
        try {
             Animator animator = AnimatorInflater.loadAnimator(context, animId);
             // A set contributes only its direct children. A nested set among them is not an
             // ObjectAnimator, so fromAnimators throws and the catch below turns that into null.
             if (animator instanceof AnimatorSet) {
                 return fromAnimators(((AnimatorSet) animator).getChildAnimations());
             } else if (animator != null) {
                 ArrayList<Animator> animators = new ArrayList<>();
                 animators.add(animator);
                 return fromAnimators(animators);
             }
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(animId), e);
        }
        return null;
    }

    public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
        MotionSpec motionSpec = new MotionSpec();
        for (int i = 0, size = animators.size(); i < size; i++) {
            Animator animator = animators.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String name = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                motionSpec.propertyValues.put(name, values);
                String propertyName = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator timeInterpolator = objectAnimator.getInterpolator();
                // The platform accelerate-decelerate, accelerate and decelerate interpolators, and
                // a missing one, are swapped for the shared curves in MotionInterpolators. Any
                // other interpolator is kept as is.
                if (timeInterpolator instanceof AccelerateDecelerateInterpolator || timeInterpolator == null) {
                    timeInterpolator = MotionInterpolators.accelerateDecelerate;
                } else if (timeInterpolator instanceof AccelerateInterpolator) {
                    timeInterpolator = MotionInterpolators.accelerate;
                } else if (timeInterpolator instanceof DecelerateInterpolator) {
                    timeInterpolator = MotionInterpolators.decelerate;
                }
                MotionTiming timing = new MotionTiming(startDelay, duration, timeInterpolator);
                // Repeat count and mode are set after construction, since the constructor call
                // here passes only the delay, duration and interpolator.
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                motionSpec.timings.put(propertyName, timing);
            } else {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
        }
        return motionSpec;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MotionSpec)) {
            return false;
        }
        MotionSpec that = (MotionSpec) object;
        // propertyValues is ignored here, so two specs with the same timings but different value
        // holders are equal and hash alike.
        return this.timings.equals(that.timings);
    }

    @Override
    public int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public String toString() {
        return '\n' + getClass().getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
