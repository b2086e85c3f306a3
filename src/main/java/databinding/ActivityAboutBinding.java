/*
 * Holds the about screen's views as final fields, so AboutActivity can reach its close, share,
 * privacy-policy and terms buttons, its logo and its version text without lookups. The constructor
 * checks nothing and only stores the references it is given, so a null argument stays null until
 * that field is used.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout activity_about that the code uses (a view binding). */
public final class ActivityAboutBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnPrivacyPolicy;
    public final AppCompatTextView btnShare;
    public final AppCompatTextView btnTerm;
    public final AppCompatImageView ivLogo;
    public final AppCompatTextView tvVersion;

    public ActivityAboutBinding(ConstraintLayout root, AppCompatImageView btnClose, AppCompatTextView btnPrivacyPolicy, AppCompatTextView btnShare, AppCompatTextView btnTerm, AppCompatImageView ivLogo, AppCompatTextView tvVersion) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnShare = btnShare;
        this.btnTerm = btnTerm;
        this.ivLogo = ivLogo;
        this.tvVersion = tvVersion;
    }
}
