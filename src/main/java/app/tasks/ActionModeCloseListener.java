/*
 * Runs one of two completion steps on an AppWindowDelegate, chosen by the mode set at
 * construction. Mode 0 finishes hiding the context bar after an action mode ends: it resets
 * translations, hides the container, clears the running animation and delivers any deferred
 * destroy callback. Any other mode only clears the animation and asks the container for a new
 * layout.
 */
package app.tasks;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.gms.internal.measurement.n4_2;

public final class ActionModeCloseListener extends n4_2 {
	public final int mode;
	public final AppWindowDelegate controller;

	public ActionModeCloseListener(AppWindowDelegate appWindowDelegate, int mode) {
		this.mode = mode;
		this.controller = appWindowDelegate;
	}

	@Override
	public final void a() {
		int mode = this.mode;
		AppWindowDelegate appWindowDelegate = this.controller;
		switch (mode) {
			case 0:
				if (appWindowDelegate.contentAnimationsEnabled) {
					View view = appWindowDelegate.contentView;
					if (view != null) {
						view.setTranslationY(0.0f);
						appWindowDelegate.containerView.setTranslationY(0.0f);
					}
				}
				// 8 is View.GONE, so the container stops taking space once its hide animation has
				// finished.
				appWindowDelegate.containerView.setVisibility(8);
				appWindowDelegate.containerView.setTransitioning(false);
				appWindowDelegate.currentAnimation = null;
				h.a_2 callback = appWindowDelegate.deferredModeCallback;
				// ActionModeWrapper.a stores this pair when destroy is deferred; clearing both
				// fields after the call keeps the callback from firing twice.
				if (callback != null) {
					callback.e(appWindowDelegate.deferredActionMode);
					appWindowDelegate.deferredActionMode = null;
					appWindowDelegate.deferredModeCallback = null;
				}
				ActionBarOverlayLayout actionBarOverlayLayout = appWindowDelegate.overlayLayout;
				if (actionBarOverlayLayout != null) {
					j0.h0_2.c(actionBarOverlayLayout);
					return;
				}
				return;
			default:
				appWindowDelegate.currentAnimation = null;
				appWindowDelegate.containerView.requestLayout();
				return;
		}
	}
}
