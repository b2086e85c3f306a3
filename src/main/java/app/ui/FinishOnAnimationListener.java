/*
 * Animator listener that, once an animation ends, runs a callback and then finishes the activity
 * it holds. kind selects how that activity is cast: 0 means ConnectingActivity and any other value
 * means DisconnectingActivity. Start, repeat and cancel events only null-check their argument and
 * do nothing else.
 */
package app.ui;

import android.animation.Animator;

import free.vpn.unlimited.fast.ConnectingActivity;
import free.vpn.unlimited.fast.DisconnectingActivity;

import kotlin.jvm.functions.Function0;

public final class FinishOnAnimationListener implements Animator.AnimatorListener {
    /**
     * Must match the activity's real class, because onAnimationEnd casts on it without checking; a
     * mismatch throws ClassCastException after the callback has already run.
     */
    public final int kind;
    /**
     * Invoked once at animation end; any Exception it throws is swallowed, so the activity is
     * finished anyway.
     */
    public final Function0 onEnd;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public FinishOnAnimationListener(Function0 onEnd, androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.onEnd = onEnd;
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel does not finish the activity itself; that happens in onAnimationEnd, which
        // Android also calls after a cancel.
        switch (kind) {
            case 0 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
            }
            default -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                // Catching Exception rather than Throwable still lets an Error escape, and then
                // finish is skipped.
                try {
                    onEnd.invoke();
                } catch (Exception ignored) {
                }
                ((ConnectingActivity) activity).finish();
            }
            default -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                try {
                    onEnd.invoke();
                } catch (Exception ignored) {
                }
                ((DisconnectingActivity) activity).finish();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
            }
            default -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
            }
            default -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
            }
        }
    }
}
