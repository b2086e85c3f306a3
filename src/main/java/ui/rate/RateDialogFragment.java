/*
 * Shows a full-screen five-star rating dialog. onCreateView inflates the layout into a
 * RateDialogBinding. onViewCreated gives each tappable view a RateStarClickListener, then starts
 * an intro in which animateStar flips the stars one at a time. StarAnimationListener drives each
 * step: during the intro it chains to the next star, and after the fifth it resets the stars and
 * posts redPointTask on the main-thread handler; after a tap it sets the stars and ends the
 * dialog. The binding, handler, redPointTask and userInteracted are public so those listener
 * classes can reach them. The binding is valid only between onCreateView and onDestroyView, and
 * the handler is cleared in onDestroy.
 */
package ui.rate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.R;

import app.ui.ServiceFactory;

import databinding.RateDialogBinding;

import androidx.viewbinding.ViewBindings;

import tasks.RedPointTask;

import app.country.AppPrefs;

public final class RateDialogFragment extends DialogFragment {
    public static final int DEFAULT_MODE = 0;

    /**
     * Null outside the view lifecycle: set in onCreateView and cleared in onDestroyView. Every
     * reader in these classes passes it through Intrinsics.checkNotNull, so a callback that fires
     * after onDestroyView throws instead of touching detached views.
     */
    public RateDialogBinding binding;
    /**
     * Built in onViewCreated but not posted there. StarAnimationListener posts it with a 300 ms
     * delay once the intro's fifth flip ends, and skips the post while it is still null.
     */
    public RedPointTask redPointTask;
    /**
     * Set to true by a tap on the content view or any star. None of these classes ever set it back
     * to false.
     */
    public boolean userInteracted;
    /**
     * Set only in onDestroy, just before pending handler work is removed.
     */
    public boolean destroyed;
    /**
     * Invoked by the close button just before dismiss().
     */
    public final ServiceFactory onClose;
    /**
     * Bound to the main looper, so the delayed red-point task runs on the UI thread, where views
     * may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The close callback is fixed here to ServiceFactory.FACTORY_UNIT_ALT and cannot be replaced
     * later, since the field is final.
     */
    public RateDialogFragment() {
        onClose = ServiceFactory.FACTORY_UNIT_ALT;
    }

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}
	
	/**
	 * Looks up each required child in a fixed order and first records in missingId the id about to
	 * be checked. At the first null lookup the nested ifs fall through to the throw below, which
	 * reports that id. For example, a layout without redPoint is reported as missing redPoint even
	 * though the close button and all five stars were found.
	 */
	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the view returned from onCreateView
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_rate_dialog, viewGroup, false);
        int missingId = R.id.btnClose;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnClose);
        if (appCompatImageView != null) {
            missingId = R.id.iv_middle_logo;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_middle_logo);
            if (appCompatImageView2 != null) {
                missingId = R.id.ivStar1;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivStar1);
                if (appCompatImageView3 != null) {
                    missingId = R.id.ivStar2;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivStar2);
                    if (appCompatImageView4 != null) {
                        missingId = R.id.ivStar3;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivStar3);
                        if (appCompatImageView5 != null) {
                            missingId = R.id.ivStar4;
                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivStar4);
                            if (appCompatImageView6 != null) {
                                missingId = R.id.ivStar5;
                                AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivStar5);
                                if (appCompatImageView7 != null) {
                                    missingId = R.id.redPoint;
                                    AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.redPoint);
                                    if (appCompatImageView8 != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.starsLayout);
                                        if (relativeLayout != null) {
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.startLayout1);
                                            if (frameLayout != null) {
                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.startLayout2);
                                                if (frameLayout2 != null) {
                                                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.startLayout3);
                                                    if (frameLayout3 != null) {
                                                        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.startLayout4);
                                                        if (frameLayout4 != null) {
                                                            FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.startLayout5);
                                                            if (frameLayout5 != null) {
                                                                // The title is only checked for presence; it is not
                                                                // stored in the binding.
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_rate_title)) != null) {
                                                                    this.binding = new RateDialogBinding(constraintLayout, appCompatImageView, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, appCompatImageView8, constraintLayout, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5);
                                                                    // getDialog() may return null, so the window lookup
                                                                    // is guarded at both steps. ColorDrawable(0) is
                                                                    // fully transparent, so only the inflated layout is
                                                                    // drawn rather than the default dialog background.
                                                                    Dialog dialog = getDialog();
                                                                    Window window = null;
                                                                    if (dialog != null) {
                                                                        window = dialog.getWindow();
                                                                    }
                                                                    if (window != null) {
                                                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                                                    }
                                                                    RateDialogBinding rateDialogBinding = this.binding;
                                                                    Intrinsics.checkNotNull(rateDialogBinding);
                                                                    ConstraintLayout constraintLayout2 = rateDialogBinding.root;
                                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                                                                    return constraintLayout2;
                                                                }
                                                                missingId = R.id.tv_rate_title;
                                                            } else {
                                                                missingId = R.id.startLayout5;
                                                            }
                                                        } else {
                                                            missingId = R.id.startLayout4;
                                                        }
                                                    } else {
                                                        missingId = R.id.startLayout3;
                                                    }
                                                } else {
                                                    missingId = R.id.startLayout2;
                                                }
                                            } else {
                                                missingId = R.id.startLayout1;
                                            }
                                        } else {
                                            missingId = R.id.starsLayout;
                                        }
                                    } else {
                                        missingId = R.id.redPoint;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the first view that was missing.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		// Action codes 0 to 6 given to the listeners must match the switch in
		// RateStarClickListener: 0 is the content view, 1 the close button, and 2 to 6 stars one
		// to five.
		Intrinsics.checkNotNullParameter(view, "view");
		RateDialogBinding rateDialogBinding = this.binding;
		Intrinsics.checkNotNull(rateDialogBinding);
		rateDialogBinding.content.setOnClickListener(new RateStarClickListener(this, 0));
		RateDialogBinding rateDialogBinding2 = this.binding;
		Intrinsics.checkNotNull(rateDialogBinding2);
		rateDialogBinding2.btnClose.setOnClickListener(new RateStarClickListener(this, 1));
		RateDialogBinding rateDialogBinding3 = this.binding;
		Intrinsics.checkNotNull(rateDialogBinding3);
		AppCompatImageView appCompatImageView = rateDialogBinding3.redPoint;
		Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.redPoint");
		RateDialogBinding rateDialogBinding4 = this.binding;
		Intrinsics.checkNotNull(rateDialogBinding4);
		AppCompatImageView appCompatImageView2 = rateDialogBinding4.ivStar5;
		Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.ivStar5");
		// The task receives the red point and the fifth star, the views it works on once the intro
		// ends.
		this.redPointTask = new RedPointTask(this, appCompatImageView, appCompatImageView2);
		// Drops anything still queued from an earlier view of this fragment, so a stale red-point
		// post cannot run against the new views before the new intro has finished.
		this.handler.removeCallbacksAndMessages((Object) null);
		RateDialogBinding rateDialogBinding5 = this.binding;
		Intrinsics.checkNotNull(rateDialogBinding5);
		rateDialogBinding5.ivStar1.setOnClickListener(new RateStarClickListener(this, 2));
		RateDialogBinding rateDialogBinding6 = this.binding;
		Intrinsics.checkNotNull(rateDialogBinding6);
		rateDialogBinding6.ivStar2.setOnClickListener(new RateStarClickListener(this, 3));
		RateDialogBinding rateDialogBinding7 = this.binding;
		Intrinsics.checkNotNull(rateDialogBinding7);
		rateDialogBinding7.ivStar3.setOnClickListener(new RateStarClickListener(this, 4));
		RateDialogBinding rateDialogBinding8 = this.binding;
		Intrinsics.checkNotNull(rateDialogBinding8);
		rateDialogBinding8.ivStar4.setOnClickListener(new RateStarClickListener(this, 5));
		RateDialogBinding rateDialogBinding9 = this.binding;
		Intrinsics.checkNotNull(rateDialogBinding9);
		rateDialogBinding9.ivStar5.setOnClickListener(new RateStarClickListener(this, 6));
		RateDialogBinding rateDialogBinding10 = this.binding;
		Intrinsics.checkNotNull(rateDialogBinding10);
		AppCompatImageView appCompatImageView3 = rateDialogBinding10.ivStar1;
		Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "binding.ivStar1");
		// start the intro sequence that flips the stars one after another
		animateStar(appCompatImageView3, false);
	}

	/**
	 * Ending for 1 to 4 stars. The toast is skipped when getContext() returns null, but the flag is stored
	 * and the dialog dismissed either way.
	 */
	public static final void showFeedbackTipsAndDismiss(RateDialogFragment rateDialogFragment) {
		// A null context means the fragment is no longer attached; only the toast depends on it.
		Context context = rateDialogFragment.getContext();
		if (context != null) {
			Toast.makeText(context, R.string.rate_feedback_tips, Toast.LENGTH_SHORT).show();
		}
		// This is the same key the five-star path writes, so every star rating stores the flag.
		// apply() writes asynchronously, so dismiss() does not wait for the disk.
		AppPrefs.getDefault().prefs.edit().putBoolean("key_rate_234", true).apply();
		rateDialogFragment.dismiss();
	}

	/**
	 * Sets the filled image before the flip starts, so the star stays filled afterwards unless a
	 * listener swaps the image. z is passed to StarAnimationListener: true for a tap, false for an
	 * intro step. The animation is loaded through getContext(), so this must run while the
	 * fragment is attached.
	 */
	public final void animateStar(AppCompatImageView appCompatImageView, boolean z) {
		appCompatImageView.setImageResource(R.drawable.ic_rate_star_fill);
		Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.star_flip_anim);
		loadAnimation.setAnimationListener(new StarAnimationListener(appCompatImageView, this, z));
		appCompatImageView.startAnimation(loadAnimation);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Drops the view references once the views are gone; any later listener access fails its
		// checkNotNull guard.
		this.binding = null;
	}

	@Override
	public final void onStart() {
		super.onStart();
		Window window = requireDialog().getWindow();
		if (window != null) {
			// -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
			// It is set here because requireDialog() returns the dialog by the time onStart runs.
			window.setLayout(-1, -1);
		}
	}

	@Override
	public final void onDestroy() {
		// Removing all callbacks stops a pending red-point post from running after the fragment is
		// destroyed.
		this.destroyed = true;
		this.handler.removeCallbacksAndMessages((Object) null);
		super.onDestroy();
	}
}
