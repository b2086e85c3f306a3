/*
 * Holds the node list screen's views: a drop-down button, a StickyHeaderRecyclerViewWrapper and
 * the RecyclerView of nodes, under a LinearLayoutCompat root. The constructor stores the four
 * references as passed and looks nothing up.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import free.vpn.unlimited.fast.widgets.StickyHeaderRecyclerViewWrapper;

/** The views of layout fragment_nodes that the code uses (a view binding). */
public final class NodesBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView btnDropDown;
    public final StickyHeaderRecyclerViewWrapper flContentWrapper;
    public final RecyclerView rvNodes;

    public NodesBinding(LinearLayoutCompat root, AppCompatImageView btnDropDown, StickyHeaderRecyclerViewWrapper flContentWrapper, RecyclerView rvNodes) {
        this.root = root;
        this.btnDropDown = btnDropDown;
        this.flContentWrapper = flContentWrapper;
        this.rvNodes = rvNodes;
    }
}
