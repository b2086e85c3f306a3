/*
 * Routes every click in the rate dialog through one listener class, choosing the behavior from the
 * action code fixed at construction. RateDialogFragment.onViewCreated creates one instance for
 * each tappable view. A star tap marks the fragment as interacted with and passes that star to
 * animateStar with the tap flag set, so StarAnimationListener completes the rating as soon as the
 * flip starts.
 */
package ui.rate;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import databinding.RateDialogBinding;

public final class RateStarClickListener implements View.OnClickListener {
    // 0: content, 1: close button, 2..6: first to fifth star
    public final int action;
    /**
     * The views are read from the fragment's binding at click time rather than cached, so the
     * listener always uses whichever binding is current.
     */
    public final RateDialogFragment fragment;

    /**
     * Accepts any int; values other than 0 to 5 all fall into the default branch.
     */
    public RateStarClickListener(RateDialogFragment rateDialogFragment, int i) {
        this.action = i;
        this.fragment = rateDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final RateDialogFragment rateDialogFragment = this.fragment;
        switch (i) {
            // A content tap only records the interaction; it neither rates nor closes.
            case 0:
                int mode0 = RateDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(rateDialogFragment, "this$0");
                rateDialogFragment.userInteracted = true;
                return;
            case 1:
                // The onClose callback runs first, then dismiss(). The same call also ends
                // the star-rating paths of this dialog.
                int mode1 = RateDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(rateDialogFragment, "this$0");
                rateDialogFragment.onClose.invoke();
                rateDialogFragment.dismiss();
                return;
            // Cases 2 to 5 differ only in the star they pick. Each sets the flag, fetches the star
            // from the binding, and animates it with the tap flag true. Fetching the star throws
            // if the view has already been destroyed.
            case 2:
                int mode2 = RateDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(rateDialogFragment, "this$0");
                rateDialogFragment.userInteracted = true;
                RateDialogBinding rateDialogBinding = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding);
                AppCompatImageView appCompatImageView = rateDialogBinding.ivStar1;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivStar1");
                rateDialogFragment.animateStar(appCompatImageView, true);
                return;
            case 3:
                int mode3 = RateDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(rateDialogFragment, "this$0");
                rateDialogFragment.userInteracted = true;
                RateDialogBinding rateDialogBinding2 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding2);
                AppCompatImageView appCompatImageView2 = rateDialogBinding2.ivStar2;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.ivStar2");
                rateDialogFragment.animateStar(appCompatImageView2, true);
                return;
            case 4:
                int mode4 = RateDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(rateDialogFragment, "this$0");
                rateDialogFragment.userInteracted = true;
                RateDialogBinding rateDialogBinding3 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding3);
                AppCompatImageView appCompatImageView3 = rateDialogBinding3.ivStar3;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "binding.ivStar3");
                rateDialogFragment.animateStar(appCompatImageView3, true);
                return;
            case 5:
                int mode5 = RateDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(rateDialogFragment, "this$0");
                rateDialogFragment.userInteracted = true;
                RateDialogBinding rateDialogBinding4 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding4);
                AppCompatImageView appCompatImageView4 = rateDialogBinding4.ivStar4;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "binding.ivStar4");
                rateDialogFragment.animateStar(appCompatImageView4, true);
                return;
            // Handles action 6, and also any unexpected code, so a wrong code behaves as a
            // five-star tap and opens the store page.
            default:
                int mode6 = RateDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(rateDialogFragment, "this$0");
                rateDialogFragment.userInteracted = true;
                RateDialogBinding rateDialogBinding5 = rateDialogFragment.binding;
                Intrinsics.checkNotNull(rateDialogBinding5);
                AppCompatImageView appCompatImageView5 = rateDialogBinding5.ivStar5;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView5, "binding.ivStar5");
                rateDialogFragment.animateStar(appCompatImageView5, true);
                return;
        }
    }
}
