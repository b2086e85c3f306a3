/*
 * Click handler shared by two lists, with mode selecting how target and extra are read. Mode 0
 * treats them as a SectionItem and a Context: it saves the node through Core, or opens the paywall
 * when the node is premium and the user is not. Any other mode treats them as a
 * PurchaseItemAdapter and one of its view holders, and marks that row as selected.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import free.vpn.unlimited.fast.PaywallActivity;
import free.vpn.unlimited.fast.core.Core;

import model.SectionItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    /**
     * The types of target and extra must fit mode, because onClick casts both without checking.
     */
    public ItemClickListener(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                SectionItem item = (SectionItem) target;
                Context context = (Context) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                // A free item can always be saved; a premium item only when Core.isPremium()
                // returns true.
                boolean canConnect = true;
                if (item.getPremium()) {
                    Core core = Core.INSTANCE;
                    if (!Core.isPremium()) {
                        canConnect = false;
                    }
                }
                if (canConnect) {
                    Core core = Core.INSTANCE;
                    Core.saveNode(item);
                } else {
                    // A premium item tapped without premium status is not saved; instead
                    // PaywallActivity is started from the given context.
                    context.startActivity(
                            new Intent(context, PaywallActivity.class));
                }
            }
            default -> {
                PurchaseItemAdapter owner = (PurchaseItemAdapter) target;
                PurchaseItemViewHolder holder = (PurchaseItemViewHolder) extra;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                // unbound or a layout is pending, and that -1 is stored as it is.
                owner.selectedIndex = holder.getAdapterPosition();
                // A full refresh redraws every row, including the one that was selected before.
                owner.notifyDataSetChanged();
            }
        }
    }
}
