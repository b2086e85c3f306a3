/*
 * Click handler for the paywall screen. It turns each tap into a purchase, a close, a restore or
 * the opening of a web page, using the action code fixed at construction. A purchase reads the
 * adapter's selected index and items. It then hands the chosen store product or subscription
 * option to the shared purchases instance, with a pair of result handlers bound to the paywall. A
 * restore makes the restore progress view visible before calling the library with two callbacks
 * bound to the paywall.
 */
package app.ui;

import android.view.View;

import utils.LinkAndLanguageUtils;
import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import free.vpn.unlimited.fast.PaywallActivity;

import java.util.ArrayList;

/**
 * One listener serves several paywall buttons, and this$0 picks the action. 0 buys, 1 closes, 2
 * restores, and 3 and any other value each open a fixed URL.
 */
public final class PaywallClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always performs the same action.
     */
    public final int this$0;
    public final PaywallActivity paywall;

    public PaywallClickListener(PaywallActivity paywallActivity, int i) {
        this.this$0 = i;
        this.paywall = paywallActivity;
    }

    @Override
    public final void onClick(View v) {
        SelectableItem selectableItem;
        int i2;
        switch (this.this$0) {
            case 0:
                i2 = PaywallActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.paywall, "this$0");
                PurchaseItemAdapter purchaseItemAdapter = this.paywall.adapter;
                int selectedIndex = purchaseItemAdapter.selectedIndex;
                ArrayList items = purchaseItemAdapter.items;
                // An index outside the list, negative or past the end, leaves selectableItem null,
                // and the tap then does nothing.
                if (selectedIndex >= 0 && selectedIndex < items.size()) {
                    selectableItem = (SelectableItem) items.get(purchaseItemAdapter.selectedIndex);
                } else {
                    selectableItem = null;
                }
                if (selectableItem != null) {
                    // Whole store products and single subscription options need different
                    // PurchaseParams builders, and each kind gets its own handler pair: codes 2
                    // and 3 for products, 0 and 1 for options.
                    if (selectableItem instanceof ProductItem) {
                        ListenerConversionsCommonKt.purchaseWith(Purchases.Companion.getSharedInstance(), new PurchaseParams.Builder(this.paywall, ((ProductItem) selectableItem).storeProduct).build(), (Function2) new PurchaseResultHandler(2, this.paywall), (Function2) new PurchaseResultHandler(3, this.paywall));
                        return;
                    }
                    if (selectableItem instanceof PaywallOptionItem) {
                        ListenerConversionsCommonKt.purchaseWith(Purchases.Companion.getSharedInstance(), new PurchaseParams.Builder(this.paywall, ((PaywallOptionItem) selectableItem).subscriptionOption).build(), (Function2) new PurchaseResultHandler(0, this.paywall), (Function2) new PurchaseResultHandler(1, this.paywall));
                        return;
                    }
                    // Any other SelectableItem type is ignored.
                    return;
                }
                return;
            case 1:
                i2 = PaywallActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.paywall, "this$0");
                // Closing only finishes the activity; no result is set.
                this.paywall.finish();
                return;
            case 2:
                i2 = PaywallActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.paywall, "this$0");
                // The progress view is shown before the restore request starts, so it is visible
                // while the request is pending.
                this.paywall.getBinding().restoreProgress.setVisibility(0);
                ListenerConversionsCommonKt.restorePurchasesWith(Purchases.Companion.getSharedInstance(), new PaywallCallback(this.paywall, 2), new PaywallCallback(this.paywall, 3));
                return;
            case 3:
                i2 = PaywallActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.paywall, "this$0");
                // Case 3 and the default case differ only in the page they open.
                LinkAndLanguageUtils.openUrl(this.paywall, "https://app.vendor.example/about/v-term");
                return;
            default:
                i2 = PaywallActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.paywall, "this$0");
                LinkAndLanguageUtils.openUrl(this.paywall, "https://app.vendor.example/about/v-policy");
                return;
        }
    }
}
