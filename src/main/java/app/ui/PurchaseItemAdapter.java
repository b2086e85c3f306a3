/*
 * RecyclerView adapter for the paywall's purchase list, where each row shows an item's description
 * text and a price line. items holds the rows and selectedIndex marks the chosen one. The
 * paywall's buy click reads both, and each row's click listener is built with this adapter and the
 * row's holder. A product row shows the store's formatted price. A subscription option row with a
 * free phase and at least two phases reads as a trial text followed by the later prices. Any other
 * option lists all of its phases, joined by the localized "then" separator.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.SubscriptionOption;

import androidx.viewbinding.ViewBindings;
import app.databinding.CityItemBinding;
import app.startup.AppFunctions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import free.vpn.unlimited.fast.App;
import free.vpn.unlimited.fast.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class PurchaseItemAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose entries are cast to SelectableItem on bind; only ProductItem and
     * PaywallOptionItem entries produce text.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Starts at 0, so the first row counts as selected until it is changed; the buy path checks it
     * against the list size.
     */
    public int selectedIndex;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String string2;
        PurchaseItemViewHolder holder2 = (PurchaseItemViewHolder) holder;
        SelectableItem selectableItem = (SelectableItem) this.items.get(i);
        Context context = holder2.itemView.getContext();
        CityItemBinding cityItemBinding = holder2.binding;
        ((ConstraintLayout) cityItemBinding.root).setSelected(i == this.selectedIndex);
        ((ConstraintLayout) cityItemBinding.root).setOnClickListener(new ItemClickListener(this, 1, holder2));

        if (selectableItem instanceof ProductItem) {
            cityItemBinding.tvDesc.setText(((ProductItem) selectableItem).title);
            string2 = ((ProductItem) selectableItem).storeProduct.getPrice().getFormatted();
        } else if (!(selectableItem instanceof PaywallOptionItem)) {
            // Other item types return before tvTitle is set, so a recycled row keeps its earlier
            // price text.
            return;
        } else {
            cityItemBinding.tvDesc.setText(((PaywallOptionItem) selectableItem).title);

            SubscriptionOption subscriptionOption = ((PaywallOptionItem) selectableItem).subscriptionOption;
            PricingPhase freePhase = subscriptionOption.getFreePhase();
            List pricingPhases = subscriptionOption.getPricingPhases();

            // Example: a free phase plus one paid phase (2 phases) takes the trial branch, while
            // an option with no free phase, or with only one phase, joins the formatted text of
            // every phase.
            if (freePhase == null || pricingPhases.size() < 2) {
                // A limit of -1 means no truncation, so the "..." marker is never added.
                string2 = CollectionsKt.joinToString(pricingPhases, context.getString(R.string.price_then), "", "", -1, "...", (kotlin.jvm.functions.Function1) AppFunctions.PRICING_PHASE_FORMATTER);
            } else {
                Object[] objArr = new Object[2];
                Period billingPeriod = freePhase.getBillingPeriod();
                App app = App.instance;
                // The period text uses the application context, while the other strings use the
                // row's context.
                Context context2 = App.getContext();
                Period.Unit unit = billingPeriod.getUnit();
                String string3;
                switch (unit) {
                    case DAY:
                        // A value of 1 picks the singular string and any other value the plural,
                        // each formatted with the number; for example, a 7-day period uses
                        // price_days with 7.
                        string3 = billingPeriod.getValue() == 1 ? context2.getString(R.string.price_day, Integer.valueOf(billingPeriod.getValue())) : context2.getString(R.string.price_days, Integer.valueOf(billingPeriod.getValue()));
                        break;
                    case MONTH:
                        string3 = billingPeriod.getValue() == 1 ? context2.getString(R.string.price_month, Integer.valueOf(billingPeriod.getValue())) : context2.getString(R.string.price_months, Integer.valueOf(billingPeriod.getValue()));
                        break;
                    case WEEK:
                        string3 = billingPeriod.getValue() == 1 ? context2.getString(R.string.price_week, Integer.valueOf(billingPeriod.getValue())) : context2.getString(R.string.price_weeks, Integer.valueOf(billingPeriod.getValue()));
                        break;
                    case YEAR:
                        string3 = billingPeriod.getValue() == 1 ? context2.getString(R.string.price_year, Integer.valueOf(billingPeriod.getValue())) : context2.getString(R.string.price_years, Integer.valueOf(billingPeriod.getValue()));
                        break;
                    default:
                        string3 = context2.getString(R.string.unknown);
                        break;
                }
                objArr[0] = string3;
                // The second phase's formatted price fills the second slot of the trial format.
                objArr[1] = PriceFormatter.formatPrice((PricingPhase) pricingPhases.get(1));
                String string4 = context.getString(R.string.free_trail_format, objArr);

                ArrayList arrayList = new ArrayList();
                // Take the last (size - 2) phases: those after the free trial and the first paid phase
                int count = pricingPhases.size() - 2;
                // This branch needs at least two phases, so count is never negative here.
                if (count < 0) {
                    String message = "Requested element count " + count + " is less than zero.";
                    throw new IllegalArgumentException(message.toString());
                }
                List remaining;
                // Trace: 2 phases give count 0 and no later prices, 3 phases give count 1 and only
                // the last phase, and 4 phases give count 2 and copy indexes 2 and 3.
                if (count == 0) {
                    remaining = Collections.emptyList();
                } else {
                    int size = pricingPhases.size();
                    if (count >= size) {
                        remaining = CollectionsKt.toList((Iterable) pricingPhases);
                    } else if (count == 1) {
                        remaining = Collections.singletonList(CollectionsKt.last(pricingPhases));
                    } else {
                        ArrayList tail = new ArrayList(count);
                        // RandomAccess lists are copied by index, and other lists through a list
                        // iterator that starts at size - count.
                        if (pricingPhases instanceof RandomAccess) {
                            for (int index = size - count; index < size; index++) {
                                tail.add(pricingPhases.get(index));
                            }
                        } else {
                            Iterator iterator = pricingPhases.listIterator(size - count);
                            while (iterator.hasNext()) {
                                tail.add(iterator.next());
                            }
                        }
                        remaining = tail;
                    }
                }
                for (PricingPhase pricingPhase : (List<PricingPhase>) remaining) {
                    arrayList.add(PriceFormatter.formatPrice(pricingPhase));
                }

                String priceAfter = "";
                if (arrayList.size() > 0) {
                    // The empty first entry makes the joined text start with the separator, so it
                    // can follow the trial text directly; for example, prices A and B give
                    // separator, A, separator, B.
                    arrayList.add(0, "");
                    priceAfter = CollectionsKt.joinToString(arrayList, context.getString(R.string.price_then), "", "", -1, "...", null);
                }

                // With no later phases, priceAfter stays empty and only the trial text is shown.
                string2 = string4 + priceAfter;
            }
        }
        cityItemBinding.tvTitle.setText(string2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_item, parent, false);
        // i tracks the id being looked up, so the exception names the first view that is missing.
        int i = R.id.tv_desc;
        AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc);
        if (tvDesc != null) {
            i = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
            if (tvTitle != null) {
                // The root layout and both text views are wrapped in a CityItemBinding that the
                // holder keeps.
                CityItemBinding binding = new CityItemBinding((ConstraintLayout) inflate, tvDesc, tvTitle);
                return new PurchaseItemViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
