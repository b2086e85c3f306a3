package app.ui;

import com.google.android.gms.internal.ads.xm0;
import com.revenuecat.purchases.PurchasesError;

import app.tasks.AlertParams;
import app.util.Intrinsics;
import free.vpn.unlimited.fast.PaywallActivity;

/**
 * Shows a purchase error in an alert with the error's message. Case 0 only shows the dialog. Any
 * other value first hides restoreProgress, which the restore button shows.
 */
public final class PurchaseErrorRunnable implements Runnable {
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
                Intrinsics.checkNotNullParameter(purchasesError, "$it");
                xm0 dialogBuilder = new xm0(paywallActivity);
                String message = purchasesError.getMessage();
                ((AlertParams) dialogBuilder.y).message = message;
                dialogBuilder.l().show();
                return;
            default:
                Intrinsics.checkNotNullParameter(paywallActivity, "this$0");
                Intrinsics.checkNotNullParameter(purchasesError, "$it");
                int i2 = PaywallActivity.INITIAL_VALUE;
                // The spinner is hidden before the dialog appears, so it does not stay visible
                // behind it.
                paywallActivity.getBinding().restoreProgress.setVisibility(8);
                xm0 dialogBuilder2 = new xm0(paywallActivity);
                String message2 = purchasesError.getMessage();
                ((AlertParams) dialogBuilder2.y).message = message2;
                dialogBuilder2.l().show();
                return;
        }
    }
}
