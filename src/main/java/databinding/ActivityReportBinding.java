/*
 * Holds the report screen's views: a close button, an ad frame, an image for the country, and
 * texts for the city and the time. The constructor stores the six references as passed, root
 * first, and does no lookup or check of its own.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout activity_report that the code uses (a view binding). */
public final class ActivityReportBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final FrameLayout flAdsContainer;
    public final AppCompatImageView ivCountry;
    public final AppCompatTextView tvCity;
    public final AppCompatTextView tvTime;

    public ActivityReportBinding(ConstraintLayout root, AppCompatImageView btnClose, FrameLayout flAdsContainer, AppCompatImageView ivCountry, AppCompatTextView tvCity, AppCompatTextView tvTime) {
        this.root = root;
        this.btnClose = btnClose;
        this.flAdsContainer = flAdsContainer;
        this.ivCountry = ivCountry;
        this.tvCity = tvCity;
        this.tvTime = tvTime;
    }
}
