/*
 * Gathers the paywall screen's views into final fields. These are the close, subscribe, policy,
 * restore and contact buttons, two frames, a progress bar and the list of purchases, all under a
 * ConstraintLayout root. Nothing is looked up here.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout activity_paywall that the code uses (a view binding). */
public final class ActivityPaywallBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView subscribeButton;
    public final AppCompatTextView policyButton;
    public final AppCompatTextView restoreButton;
    public final AppCompatTextView contactButton;
    public final FrameLayout cvNodes;
    public final FrameLayout cvRemoveAds;
    public final ProgressBar restoreProgress;
    public final RecyclerView purchaseList;

    /**
     * Four parameters share AppCompatTextView and two share FrameLayout, so the compiler cannot
     * catch swapped arguments among them. Callers must pass the views in field order.
     */
    public ActivityPaywallBinding(ConstraintLayout root, AppCompatImageView closeButton, AppCompatTextView subscribeButton, AppCompatTextView policyButton, AppCompatTextView restoreButton, AppCompatTextView contactButton, FrameLayout cvNodes, FrameLayout cvRemoveAds, ProgressBar restoreProgress, RecyclerView purchaseList) {
        this.root = root;
        this.closeButton = closeButton;
        this.subscribeButton = subscribeButton;
        this.policyButton = policyButton;
        this.restoreButton = restoreButton;
        this.contactButton = contactButton;
        this.cvNodes = cvNodes;
        this.cvRemoveAds = cvRemoveAds;
        this.restoreProgress = restoreProgress;
        this.purchaseList = purchaseList;
    }
}
