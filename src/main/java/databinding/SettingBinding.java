/*
 * Holds the settings panel's views: five text buttons, a close image and a premium layout, under a
 * ConstraintLayout root. The constructor stores the eight references as given.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout activity_setting that the code uses (a view binding). */
public final class SettingBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnAbout;
    public final AppCompatImageView btnCloseDrawer;
    public final AppCompatTextView btnFeedback;
    /**
     * This button is a whole ConstraintLayout. A click listener on it also receives taps on any
     * child view that does not handle clicks itself.
     */
    public final ConstraintLayout btnGoPremium;
    public final AppCompatTextView btnLanguage;
    public final AppCompatTextView btnRate;
    public final AppCompatTextView btnTelegram;

    public SettingBinding(ConstraintLayout root, AppCompatTextView btnAbout, AppCompatImageView btnCloseDrawer, AppCompatTextView btnFeedback, ConstraintLayout btnGoPremium, AppCompatTextView btnLanguage, AppCompatTextView btnRate, AppCompatTextView btnTelegram) {
        this.root = root;
        this.btnAbout = btnAbout;
        this.btnCloseDrawer = btnCloseDrawer;
        this.btnFeedback = btnFeedback;
        this.btnGoPremium = btnGoPremium;
        this.btnLanguage = btnLanguage;
        this.btnRate = btnRate;
        this.btnTelegram = btnTelegram;
    }
}
