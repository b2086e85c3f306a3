/*
 * Runs one of two deferred UI steps on a PopupWindowHost, chosen by kind. Kind 0 refreshes each
 * panel menu whose bit is set in pendingPanelFlags (bit 1 for panel 0, bit 4096 for panel 108),
 * then clears the flags and the posted marker so a refresh can be posted again. Other kinds show
 * the popup and either fade its content in or make it visible at once.
 */
package app.tasks;

import android.view.ViewGroup;

import j0.h1_2;

public final class PopupShowTask implements Runnable {
	public final int kind;
	public final PopupWindowHost owner;

	public PopupShowTask(PopupWindowHost popupWindowHost, int kind) {
		this.kind = kind;
		this.owner = popupWindowHost;
	}

	@Override
	public final void run() {
		boolean animate = true;
		int kind = this.kind;
		PopupWindowHost popupWindowHost = this.owner;
		switch (kind) {
			case 0:
				if ((1 & popupWindowHost.pendingPanelFlags) != 0) {
					popupWindowHost.refreshPanelMenu(0);
				}
				if ((popupWindowHost.pendingPanelFlags & 4096) != 0) {
					popupWindowHost.refreshPanelMenu(108);
				}
				popupWindowHost.panelRefreshPosted = false;
				popupWindowHost.pendingPanelFlags = 0;
				return;
			default:
				// 55 is Gravity.TOP | Gravity.FILL_HORIZONTAL, placing the popup across the top of
				// the content view.
				popupWindowHost.popupWindow.showAtLocation(popupWindowHost.popupContentView, 55, 0, 0);
				h1_2 fadeAnimator = popupWindowHost.fadeAnimator;
				if (fadeAnimator != null) {
					fadeAnimator.b();
				}
				ViewGroup viewGroup;
				// Fade in only when the container is already laid out
				if (!popupWindowHost.decorInstalled || ((viewGroup = popupWindowHost.contentRoot) == null || !j0.g0_2.c(viewGroup))) {
					animate = false;
				}
				if (animate) {
					popupWindowHost.popupContentView.setAlpha(0.0f);
					h1_2 animator = j0.u0_2.a(popupWindowHost.popupContentView);
					animator.a(1.0f);
					popupWindowHost.fadeAnimator = animator;
					animator.d(new ViewAnimatorListener(0, this));
					return;
				}
				popupWindowHost.popupContentView.setAlpha(1.0f);
				// 0 is View.VISIBLE.
				popupWindowHost.popupContentView.setVisibility(0);
				return;
		}
	}
}
