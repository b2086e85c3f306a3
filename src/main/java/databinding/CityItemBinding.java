package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/** The views of layout layout_node_title that the code uses (a view binding). */
public final class CityItemBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView ivState;
    public final AppCompatTextView tvName;

    public CityItemBinding(LinearLayoutCompat root, AppCompatImageView ivState, AppCompatTextView tvName) {
        this.root = root;
        this.ivState = ivState;
        this.tvName = tvName;
    }
}
