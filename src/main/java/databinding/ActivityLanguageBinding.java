/*
 * Bundles the language screen's views: the back and done buttons, an ad frame, the list that holds
 * the language rows and the toolbar layout, all under a ConstraintLayout root. The constructor
 * stores each of the six references as it is passed and does no lookup or null check.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout activity_language that the code uses (a view binding). */
public final class ActivityLanguageBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnDone;
    public final FrameLayout flAdsContainer;
    public final RecyclerView recyclerView;
    public final ConstraintLayout toolbarLayout;

    public ActivityLanguageBinding(ConstraintLayout root, AppCompatImageView btnBack, AppCompatImageView btnDone, FrameLayout flAdsContainer, RecyclerView recyclerView, ConstraintLayout toolbarLayout) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.flAdsContainer = flAdsContainer;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }
}
