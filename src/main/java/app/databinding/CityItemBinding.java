package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout item_purchase_item that the code uses (a view binding). */
public final class CityItemBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvTitle;

    public CityItemBinding(ConstraintLayout root, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
        this.root = root;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
