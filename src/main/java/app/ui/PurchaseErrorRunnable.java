/*
 * Runnable that shows a purchases error as a dialog holding the error's message, built against the
 * paywall activity. Code 0 only shows the dialog. Every other code first hides the restore
 * progress view, so the spinner from a restore is cleared before the message appears.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;
import com.revenuecat.purchases.PurchasesError;

import kotlin.jvm.internal.Intrinsics;
import free.vpn.unlimited.fast.PaywallActivity;

public final class PurchaseErrorRunnable implements Runnable {
    /**
     * Set at construction: 0 selects the plain dialog, and any other value the restore variant.
     */
    public final int this$0;
    public final PaywallActivity paywall;
    public final PurchasesError error;

    public PurchaseErrorRunnable(PaywallActivity paywallActivity, PurchasesError purchasesError, int i) {
        this.this$0 = i;
        this.paywall = paywallActivity;
        this.error = purchasesError;
    }

    @Override
    public final void run() {
        int i = this.this$0;
        PurchasesError purchasesError = this.error;
        PaywallActivity paywallActivity = this.paywall;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(paywallActivity, "this$0");
                // Both fields are checked for null before the dialog is built.
                Intrinsics.checkNotNullParameter(purchasesError, "$it");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(paywallActivity);
                String message = purchasesError.getMessage();
                dialogBuilder.setMessage(message);
                dialogBuilder.create().show();
                return;
            default:
                Intrinsics.checkNotNullParameter(paywallActivity, "this$0");
                Intrinsics.checkNotNullParameter(purchasesError, "$it");
                int i2 = PaywallActivity.INITIAL_VALUE;
                // 8 is View.GONE, so the progress view also stops taking layout space.
                paywallActivity.getBinding().restoreProgress.setVisibility(8);
                AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(paywallActivity);
                String message2 = purchasesError.getMessage();
                dialogBuilder2.setMessage(message2);
                dialogBuilder2.create().show();
                return;
        }
    }
}
