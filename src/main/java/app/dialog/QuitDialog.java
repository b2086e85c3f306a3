/*
 * Shows a quit dialog pinned to the bottom of the screen, with a native ad card and an exit
 * button. onCreateView inflates the layout, requires the ad container and the exit text to exist,
 * builds the binding, makes the window background transparent and requests the ad. onViewCreated
 * attaches QuitDialogListener kind 0 to the background and kind 1 to the exit text. onStart sizes,
 * animates and positions the window. The binding is set in onCreateView and cleared in
 * onDestroyView, and the other callbacks rely on that order.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;

import app.binding.QuitBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import free.vpn.unlimited.fast.R;

public final class QuitDialog extends DialogFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; it holds the root and the ad container
     * but not the exit text.
     */
    public QuitBinding binding;

    public static final int DEFAULT_ACTION = 0;

    @Override // androidx.fragment.app.n_2
    public final void onResume() {
        Log.d("QuitDialog", "onResume: ");
        super.onResume();
    }

    @Override // androidx.fragment.app.n_2
    public final void onStart() {
        WindowManager.LayoutParams attributes;
        super.onStart();
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
        Window window2 = requireDialog().getWindow();
        if (window2 != null) {
            attributes = window2.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.SlideFromTopAnimation;
        }
        Window window3 = requireDialog().getWindow();
        if (window3 != null) {
            // 80 is Gravity.BOTTOM, so the full-width window sits at the bottom of the screen,
            // unlike the gravity 0 used in DisconnectDialog.
            window3.setGravity(80);
        }
    }

    @Override // androidx.fragment.app.n_2
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        QuitBinding quitBinding = this.binding;
        Intrinsics.checkNotNull(quitBinding);
        QuitDialogListener dismissListener = new QuitDialogListener(this, 0);
        quitBinding.background.setOnClickListener(dismissListener);
        QuitBinding quitBinding2 = this.binding;
        Intrinsics.checkNotNull(quitBinding2);
        ((TextView) quitBinding2.background.findViewById(R.id.tv_exit)).setOnClickListener(new QuitDialogListener(this, 1));
    }

    @Override // androidx.fragment.app.n_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_quit_layout, viewGroup, false);
        LinearLayout rootLayout = (LinearLayout) inflate;
        int missingId = R.id.fl_ads_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_ads_container);
        if (frameLayout != null) {
            missingId = R.id.tv_exit;
            // The exit text is only checked for presence here and is not stored; a layout without
            // it fails now instead of in onViewCreated.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_exit)) != null) {
                this.binding = new QuitBinding(rootLayout, rootLayout, frameLayout);
                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Color 0 is fully transparent; this is skipped when getDialog() is null.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                }
                AdManager adRepository = AdManager.INSTANCE;
                FragmentActivity activity = requireActivity();
                QuitBinding quitBinding = this.binding;
                Intrinsics.checkNotNull(quitBinding);
                FrameLayout frameLayout2 = quitBinding.flAdsContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "_binding!!.flAdsContainer");
                // Key native_quit; null passes no callback, unlike the disconnect dialog.
                AdManager.showNativeCard(activity, frameLayout2, "native_quit", 11, null);
                QuitBinding quitBinding2 = this.binding;
                Intrinsics.checkNotNull(quitBinding2);
                LinearLayout linearLayout = quitBinding2.rootView;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                return linearLayout;
            }
        }
        // missingId names whichever of the two lookups failed first, for example the exit text
        // when the ad container was found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.n_2
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
