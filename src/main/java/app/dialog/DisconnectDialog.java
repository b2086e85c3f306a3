/*
 * Shows a full-width confirmation dialog for disconnecting and loads a native ad card into its ad
 * container. onCreateView inflates the layout, checks that each required child view exists, builds
 * the binding, clears the window background and requests the ad. onViewCreated then wires the
 * background, cancel and disconnect clicks to DisconnectDialogListener, and onStart sizes and
 * animates the window. The binding is set in onCreateView and cleared in onDestroyView, so it is
 * non-null only while the view exists. Only the disconnect click runs onConfirm, which must be
 * assigned before that click for anything to happen.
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;

import app.binding.DisconnectBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ScreenBinder;

import androidx.viewbinding.ViewBindings;

import free.vpn.unlimited.fast.R;

public final class DisconnectDialog extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; outside that span it is null, which is why
     * each use goes through checkNotNull.
     */
    public DisconnectBinding binding;
    /**
     * Runs when the disconnect text is tapped, before the dialog closes; if it is left null that
     * tap only dismisses.
     */
    public Function0 onConfirm;
    public static final int DEFAULT_ACTION = 0;

    @Override // androidx.fragment.app.n_2
    public final void onResume() {
        Log.d("DisconnectDialog", "onResume: ");
        super.onResume();
    }

    @Override // androidx.fragment.app.n_2
    public final void onStart() {
        WindowManager.LayoutParams attributes;
        super.onStart();
        Window window = requireDialog().getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen width
            // and is as tall as its content.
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
            // Gravity 0 is NO_GRAVITY, so the window keeps its default placement rather than being
            // pinned to an edge as in QuitDialog.
            window3.setGravity(0);
        }
    }

    @Override // androidx.fragment.app.n_2
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DisconnectBinding disconnectBinding = this.binding;
        Intrinsics.checkNotNull(disconnectBinding);
        ((LinearLayout) disconnectBinding.background).setOnClickListener(new DisconnectDialogListener(this, 0));
        DisconnectBinding disconnectBinding2 = this.binding;
        Intrinsics.checkNotNull(disconnectBinding2);
        ((TextView) disconnectBinding2.tvCancel).setOnClickListener(new DisconnectDialogListener(this, 1));
        DisconnectBinding disconnectBinding3 = this.binding;
        Intrinsics.checkNotNull(disconnectBinding3);
        ((TextView) disconnectBinding3.tvDisconnect).setOnClickListener(new DisconnectDialogListener(this, 2));
    }

    @Override // androidx.fragment.app.n_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_disconnect, viewGroup, false);
        LinearLayout rootLayout = (LinearLayout) inflate;
        // missingId is advanced before each lookup so the exception names the first view not
        // found; with the ad container present but preview_card absent, the message names
        // preview_card.
        int missingId = R.id.fl_ads_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_ads_container);
        if (frameLayout != null) {
            missingId = R.id.preview_card;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.preview_card);
            if (cardView != null) {
                missingId = R.id.tv_cancel;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
                if (textView != null) {
                    missingId = R.id.tv_disconnect;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_disconnect);
                    if (textView2 != null) {
                        // rootLayout fills both of the binding's first two parameters.
                        this.binding = new DisconnectBinding(rootLayout, rootLayout, frameLayout, cardView, textView, textView2);
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // Color 0 is fully transparent, so only the layout's own
                                // background shows. This is skipped when getDialog() is null.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                        }
                        AdManager adRepository = AdManager.INSTANCE;
                        FragmentActivity activity = requireActivity();
                        DisconnectBinding disconnectBinding = this.binding;
                        Intrinsics.checkNotNull(disconnectBinding);
                        FrameLayout frameLayout2 = disconnectBinding.flAdsContainer;
                        Intrinsics.checkNotNullExpressionValue(frameLayout2, "_binding!!.flAdsContainer");
                        // Requests a native ad into the container under the key
                        // native_disconnect_dialog, passing a ScreenBinder built from this dialog
                        // as the callback.
                        AdManager.showNativeCard(activity, frameLayout2, "native_disconnect_dialog", 11, (Function0) new ScreenBinder(6, this));
                        DisconnectBinding disconnectBinding2 = this.binding;
                        Intrinsics.checkNotNull(disconnectBinding2);
                        LinearLayout linearLayout = (LinearLayout) disconnectBinding2.rootView;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                        return linearLayout;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the recorded ID
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.n_2
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding destroyed views; the next
        // onCreateView builds a new one.
        this.binding = null;
    }
}
