/*
 * Holds the views of one node row: a VIP icon, a check box, a signal image, the node's icon and
 * its name, under a ConstraintLayout root. The constructor stores the six references as passed.
 */
package databinding;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout item_layout_node that the code uses (a view binding). */
public final class ItemBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView vipIcon;
    /**
     * The check box keeps whatever checked state was last set on it until code sets it again.
     */
    public final AppCompatCheckBox checkFlag;
    public final AppCompatImageView signal;
    public final AppCompatImageView nodeIcon;
    public final AppCompatTextView nodeName;

    public ItemBinding(ConstraintLayout root, AppCompatImageView vipIcon, AppCompatCheckBox checkFlag, AppCompatImageView signal, AppCompatImageView nodeIcon, AppCompatTextView nodeName) {
        this.root = root;
        this.vipIcon = vipIcon;
        this.checkFlag = checkFlag;
        this.signal = signal;
        this.nodeIcon = nodeIcon;
        this.nodeName = nodeName;
    }
}
