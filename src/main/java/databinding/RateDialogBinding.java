/*
 * Holds the rate dialog's views as final fields: a close button, five star images, a red point
 * image, a content layout and five numbered frames, all under a ConstraintLayout root. The
 * constructor copies the fourteen references in field order.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout fragment_rate_dialog that the code uses (a view binding). */
public final class RateDialogBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    /**
     * The stars are separate fields, not an array. Code that loops over them must build its own
     * list, for example listOf(ivStar1, ivStar2, ivStar3, ivStar4, ivStar5).
     */
    public final AppCompatImageView ivStar1;
    public final AppCompatImageView ivStar2;
    public final AppCompatImageView ivStar3;
    public final AppCompatImageView ivStar4;
    public final AppCompatImageView ivStar5;
    public final AppCompatImageView redPoint;
    public final ConstraintLayout content;
    public final FrameLayout startLayout1;
    public final FrameLayout startLayout2;
    public final FrameLayout startLayout3;
    public final FrameLayout startLayout4;
    public final FrameLayout startLayout5;

    /**
     * Twelve of the fourteen parameters share just two types: seven are AppCompatImageView and
     * five are FrameLayout. Swapped arguments among them still compile, so they must be passed in
     * field order.
     */
    public RateDialogBinding(ConstraintLayout root, AppCompatImageView btnClose, AppCompatImageView ivStar1, AppCompatImageView ivStar2, AppCompatImageView ivStar3, AppCompatImageView ivStar4, AppCompatImageView ivStar5, AppCompatImageView redPoint, ConstraintLayout content, FrameLayout startLayout1, FrameLayout startLayout2, FrameLayout startLayout3, FrameLayout startLayout4, FrameLayout startLayout5) {
        this.root = root;
        this.btnClose = btnClose;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.redPoint = redPoint;
        this.content = content;
        this.startLayout1 = startLayout1;
        this.startLayout2 = startLayout2;
        this.startLayout3 = startLayout3;
        this.startLayout4 = startLayout4;
        this.startLayout5 = startLayout5;
    }
}
