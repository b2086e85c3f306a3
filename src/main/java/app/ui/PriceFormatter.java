/*
 * Turns a RevenueCat pricing phase into a localized price label for its billing period, using the
 * application context obtained from App. It switches on the period's unit. Within each unit it
 * uses a singular string when the period value is 1, and otherwise a plural string that also takes
 * the count. Any unit outside day, week, month and year yields the generic unknown string, and the
 * price is left out.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.PricingPhase;

import free.vpn.unlimited.fast.App;
import free.vpn.unlimited.fast.R;


public abstract class PriceFormatter {

    public static final String formatPrice(PricingPhase pricingPhase) {
        App appResolver = App.instance;
        Context context = App.getContext();
        // If the unit is null, switching on it throws a NullPointerException instead of reaching
        // the default branch.
        Period.Unit unit = pricingPhase.getBillingPeriod().getUnit();
        String string;
        switch (unit) {
            case DAY:
                if (pricingPhase.getBillingPeriod().getValue() == 1) {
                    // A one-day period fills price_per_day with only the formatted price.
                    string = context.getString(R.string.price_per_day, pricingPhase.getPrice().getFormatted());
                    // This check fails if getString returns null; the message text is used only in
                    // that failure.
                    Intrinsics.checkNotNullExpressionValue(string, "if (billingPeriod.value …ingPeriod.value\n        )");
                    return string;
                } else {
                    // For any other value, the count is the second format argument; a 3-day period
                    // at formatted price P fills price_per_days with P and 3.
                    string = context.getString(R.string.price_per_days, pricingPhase.getPrice().getFormatted(), Integer.valueOf(pricingPhase.getBillingPeriod().getValue()));
                    Intrinsics.checkNotNullExpressionValue(string, "if (billingPeriod.value …ingPeriod.value\n        )");
                    return string;
                }
            case WEEK:
                if (pricingPhase.getBillingPeriod().getValue() == 1) {
                    string = context.getString(R.string.price_per_week, pricingPhase.getPrice().getFormatted());
                    Intrinsics.checkNotNullExpressionValue(string, "if (billingPeriod.value …ingPeriod.value\n        )");
                    return string;
                } else {
                    string = context.getString(R.string.price_per_weeks, pricingPhase.getPrice().getFormatted(), Integer.valueOf(pricingPhase.getBillingPeriod().getValue()));
                    Intrinsics.checkNotNullExpressionValue(string, "if (billingPeriod.value …ingPeriod.value\n        )");
                    return string;
                }
            case MONTH:
                if (pricingPhase.getBillingPeriod().getValue() == 1) {
                    string = context.getString(R.string.price_per_month, pricingPhase.getPrice().getFormatted());
                    Intrinsics.checkNotNullExpressionValue(string, "if (billingPeriod.value …ingPeriod.value\n        )");
                    return string;
                } else {
                    // A 6-month period fills price_per_months with the formatted price and 6. A
                    // value of 0 also lands in this branch, not in the singular one.
                    string = context.getString(R.string.price_per_months, pricingPhase.getPrice().getFormatted(), Integer.valueOf(pricingPhase.getBillingPeriod().getValue()));
                    Intrinsics.checkNotNullExpressionValue(string, "if (billingPeriod.value …ingPeriod.value\n        )");
                    return string;
                }
            case YEAR:
                if (pricingPhase.getBillingPeriod().getValue() == 1) {
                    string = context.getString(R.string.price_per_year, pricingPhase.getPrice().getFormatted());
                    Intrinsics.checkNotNullExpressionValue(string, "if (billingPeriod.value …ingPeriod.value\n        )");
                    return string;
                } else {
                    string = context.getString(R.string.price_per_years, pricingPhase.getPrice().getFormatted(), Integer.valueOf(pricingPhase.getBillingPeriod().getValue()));
                    Intrinsics.checkNotNullExpressionValue(string, "if (billingPeriod.value …ingPeriod.value\n        )");
                    return string;
                }
            default:
                // The price is not used here, so an unhandled unit shows only the unknown label.
                string = context.getString(R.string.unknown);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.unknown)");
                return string;
        }
    }
}
