/*
 * Item decoration that adds fixed pixel gaps to RecyclerView items, with mode choosing the
 * pattern. Mode 0 pads the left, right and bottom of every item. Any other value pads only the
 * top, and skips the item at adapter position 0.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
    /**
     * Pixels, because getItemOffsets writes the value straight into the offsets Rect.
     */
    public final int spacing;

    public SpacingDecoration(int spacing, int mode) {
        super();
        this.mode = mode;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (mode) {
            case 0 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "outRect");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                rect.left = spacing;
                rect.right = spacing;
                rect.bottom = spacing;
            }
            default -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "outRect");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                // A missing holder counts as position -1 and so still gets the top gap. For items
                // at 0, 1 and 2, only item 0 sits flush.
                int adapterPosition = (holder != null) ? holder.getAbsoluteAdapterPosition() : -1;
                if (adapterPosition != 0) {
                    rect.top = spacing;
                }
            }
        }
    }
}
