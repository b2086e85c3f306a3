/*
 * Click handler for the two section headers of NodeListAdapter. Mode 0 flips the normal section's
 * expansion and any other mode flips the VIP section's; both then rebuild the adapter's display
 * list.
 */
package app.ui;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final NodeListAdapter owner;

    public ToggleClickListener(NodeListAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.normalExpanded = !owner.normalExpanded;
                // Each tap inverts the flag, so successive taps alternate between expanded and
                // collapsed.
                owner.rebuildDisplayList();
            }
            default -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.vipExpanded = !owner.vipExpanded;
                owner.rebuildDisplayList();
            }
        }
    }
}
