/*
 * Drives the rate dialog's star sequence from animation callbacks, with one listener for each
 * animateStar call. For intro flips (userClicked false), onAnimationEnd starts the next star, and
 * after star 5 it resets all stars to outlines and posts the fragment's red-point task 300 ms
 * later. For taps (userClicked true), onAnimationStart sets the stars to match the tapped one and
 * ends the dialog at once: stars 1 to 4 end with the feedback toast, and star 5 opens the store
 * page. All views are reached through the fragment's binding, so each callback assumes the view
 * has not been destroyed.
 */
package ui.rate;

import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import utils.LinkAndLanguageUtils;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.R;

import databinding.RateDialogBinding;

import tasks.RedPointTask;

import app.country.AppPrefs;

public final class StarAnimationListener implements Animation.AnimationListener {
    /**
     * Only this view's id matters; it is compared with the five star ids to pick a branch.
     */
    public final ImageView view;
    // true when the star was tapped, false while the intro sequence plays
    public final boolean userClicked;
    public final RateDialogFragment fragment;

    public StarAnimationListener(AppCompatImageView appCompatImageView, RateDialogFragment rateDialogFragment, boolean z) {
        this.view = appCompatImageView;
        this.userClicked = z;
        this.fragment = rateDialogFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        int id = this.view.getId();
        RateDialogFragment rateDialogFragment = this.fragment;
        if (!this.userClicked) {
            // Each star's end starts the next star, so the five flips play strictly in sequence.
            // Every star keeps the filled image that animateStar gave it until star 5 ends.
            if (id == R.id.ivStar1) {
                RateDialogBinding rateDialogBinding = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding);
                AppCompatImageView appCompatImageView = rateDialogBinding.ivStar2;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivStar2");
                rateDialogFragment.animateStar(appCompatImageView, false);
            } else if (id == R.id.ivStar2) {
                RateDialogBinding rateDialogBinding2 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding2);
                AppCompatImageView appCompatImageView2 = rateDialogBinding2.ivStar3;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.ivStar3");
                rateDialogFragment.animateStar(appCompatImageView2, false);
            } else if (id == R.id.ivStar3) {
                RateDialogBinding rateDialogBinding3 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding3);
                AppCompatImageView appCompatImageView3 = rateDialogBinding3.ivStar4;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "binding.ivStar4");
                rateDialogFragment.animateStar(appCompatImageView3, false);
            } else if (id == R.id.ivStar4) {
                RateDialogBinding rateDialogBinding4 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding4);
                AppCompatImageView appCompatImageView4 = rateDialogBinding4.ivStar5;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "binding.ivStar5");
                rateDialogFragment.animateStar(appCompatImageView4, false);
            } else if (id == R.id.ivStar5) {
                RateDialogBinding rateDialogBinding5 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding5);
                rateDialogBinding5.ivStar1.setImageResource(R.drawable.ic_rate_star);
                RateDialogBinding rateDialogBinding6 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding6);
                rateDialogBinding6.ivStar2.setImageResource(R.drawable.ic_rate_star);
                RateDialogBinding rateDialogBinding7 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding7);
                rateDialogBinding7.ivStar3.setImageResource(R.drawable.ic_rate_star);
                RateDialogBinding rateDialogBinding8 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding8);
                rateDialogBinding8.ivStar4.setImageResource(R.drawable.ic_rate_star);
                RateDialogBinding rateDialogBinding9 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding9);
                rateDialogBinding9.ivStar5.setImageResource(R.drawable.ic_rate_star);
                RedPointTask redPointTask = rateDialogFragment.redPointTask;
                // redPointTask is assigned in onViewCreated; while it is null, nothing is posted.
                if (redPointTask != null) {
                    rateDialogFragment.handler.postDelayed(redPointTask, 300L);
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        int id = this.view.getId();
        boolean z = this.userClicked;
        RateDialogFragment rateDialogFragment = this.fragment;
        // animateStar has already filled the tapped star. Each branch fills the stars below it and
        // clears the stars above it up to star 4; star 5 is cleared in the shared tail after the
        // chain.
        if (z) {
            // Star 1 has nothing below it, so its branch only clears stars 2 to 4.
            if (id == R.id.ivStar1) {
                RateDialogBinding rateDialogBinding = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding);
                rateDialogBinding.ivStar2.setImageResource(R.drawable.ic_rate_star);
                RateDialogBinding rateDialogBinding2 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding2);
                rateDialogBinding2.ivStar3.setImageResource(R.drawable.ic_rate_star);
                RateDialogBinding rateDialogBinding3 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding3);
                rateDialogBinding3.ivStar4.setImageResource(R.drawable.ic_rate_star);
            } else if (id == R.id.ivStar2) {
                RateDialogBinding rateDialogBinding4 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding4);
                rateDialogBinding4.ivStar1.setImageResource(R.drawable.ic_rate_star_fill);
                RateDialogBinding rateDialogBinding5 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding5);
                rateDialogBinding5.ivStar3.setImageResource(R.drawable.ic_rate_star);
                RateDialogBinding rateDialogBinding6 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding6);
                rateDialogBinding6.ivStar4.setImageResource(R.drawable.ic_rate_star);
            } else if (id == R.id.ivStar3) {
                RateDialogBinding rateDialogBinding7 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding7);
                rateDialogBinding7.ivStar1.setImageResource(R.drawable.ic_rate_star_fill);
                RateDialogBinding rateDialogBinding8 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding8);
                rateDialogBinding8.ivStar2.setImageResource(R.drawable.ic_rate_star_fill);
                RateDialogBinding rateDialogBinding9 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding9);
                rateDialogBinding9.ivStar4.setImageResource(R.drawable.ic_rate_star);
            } else if (id == R.id.ivStar4) {
                RateDialogBinding rateDialogBinding10 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding10);
                rateDialogBinding10.ivStar1.setImageResource(R.drawable.ic_rate_star_fill);
                RateDialogBinding rateDialogBinding11 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding11);
                rateDialogBinding11.ivStar2.setImageResource(R.drawable.ic_rate_star_fill);
                RateDialogBinding rateDialogBinding12 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding12);
                rateDialogBinding12.ivStar3.setImageResource(R.drawable.ic_rate_star_fill);
            } else if (id == R.id.ivStar5) {
                // Five stars: fill 1 to 4, open the app's store page, store the flag and
                // dismiss. The feedback toast is not shown on this path.
                RateDialogBinding rateDialogBinding13 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding13);
                rateDialogBinding13.ivStar1.setImageResource(R.drawable.ic_rate_star_fill);
                RateDialogBinding rateDialogBinding14 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding14);
                rateDialogBinding14.ivStar2.setImageResource(R.drawable.ic_rate_star_fill);
                RateDialogBinding rateDialogBinding15 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding15);
                rateDialogBinding15.ivStar3.setImageResource(R.drawable.ic_rate_star_fill);
                RateDialogBinding rateDialogBinding16 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding16);
                rateDialogBinding16.ivStar4.setImageResource(R.drawable.ic_rate_star_fill);
                LinkAndLanguageUtils.openStorePage(rateDialogFragment.requireContext());
                AppPrefs.getDefault().prefs.edit().putBoolean("key_rate_234", true).apply();
                rateDialogFragment.dismiss();
                // Returning here skips the shared tail below, so this path neither clears star 5
                // nor shows the toast.
                return;
            } else {
                // Any other view id leaves the stars as they are and ends nothing.
                return;
            }
            // Reached only from the star 1 to 4 branches. Trace for a tap on star 3: animateStar
            // filled star 3, the branch filled stars 1 and 2 and cleared star 4, this clears star
            // 5, then the toast shows, the flag is stored and the dialog closes.
            RateDialogBinding rateDialogBinding17 = rateDialogFragment.binding;
            Intrinsics.checkNotNull(rateDialogBinding17);
            rateDialogBinding17.ivStar5.setImageResource(R.drawable.ic_rate_star);
            RateDialogFragment.showFeedbackTipsAndDismiss(rateDialogFragment);
        }
    }
}
