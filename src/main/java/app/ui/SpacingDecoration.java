package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Mode 0 pads each item's left, right and bottom. Other modes add top space to every item except
 * position 0.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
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
                d9.h_2.j(rect, "outRect");
                d9.h_2.j(view, "view");
                d9.h_2.j(recyclerView, "parent");
                d9.h_2.j(state, "state");
                rect.left = spacing;
                rect.right = spacing;
                rect.bottom = spacing;
            }
            default -> {
                d9.h_2.j(rect, "outRect");
                d9.h_2.j(view, "view");
                d9.h_2.j(recyclerView, "parent");
                d9.h_2.j(state, "state");
                RecyclerView.ViewHolder holder = RecyclerView.L(view);
                // A view without a holder gets -1, so it also receives the top spacing.
                int adapterPosition = (holder != null) ? holder.getAbsoluteAdapterPosition() : -1;
                if (adapterPosition != 0) {
                    rect.top = spacing;
                }
            }
        }
    }
}
