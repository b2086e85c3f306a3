/*
 * A selectable list entry that pairs a display title with a RevenueCat subscription option.
 * Equality covers the title, the option and the defaultOffer flag. The only constructor always
 * sets the flag to true, so between instances built here, equality depends on the title and the
 * option.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import com.revenuecat.purchases.models.SubscriptionOption;

public final class PaywallOptionItem extends SelectableItem {
    public final String title;
    public final SubscriptionOption subscriptionOption;
    public final boolean defaultOffer;

    public PaywallOptionItem(String str, SubscriptionOption subscriptionOption) {
        super();
        // Only the title is checked for null here; the subscription option is stored as given.
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
        this.subscriptionOption = subscriptionOption;
        this.defaultOffer = true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaywallOptionItem)) {
            return false;
        }
        PaywallOptionItem Option = (PaywallOptionItem) obj;
        if (!Intrinsics.areEqual(this.title, Option.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionOption, Option.subscriptionOption)) {
            return false;
        }
        if (this.defaultOffer != Option.defaultOffer) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The title hash is multiplied by 31 and the option hash added, and that sum is multiplied
        // by 31; 1 is then added when the flag is true. For example, title hash 2 and option hash
        // 3 with the flag set give (62 + 3) * 31 + 1 = 2016.
        int hashCode = (this.subscriptionOption.hashCode() + (this.title.hashCode() * 31)) * 31;
        boolean z = this.defaultOffer;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    public final String toString() {
        return "Option(title=" + this.title + ", subscriptionOption=" + this.subscriptionOption + ", defaultOffer=" + this.defaultOffer + ")";
    }
}
