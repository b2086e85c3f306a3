/*
 * Holds the splash screen's views: the agree and disagree buttons, two plain text buttons, a
 * loading indicator, a bottom privacy frame, a status text and two groups. The constructor only
 * stores the ten references it is given.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/** The views of layout activity_splash that the code uses (a view binding). */
public final class ActivitySplashBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView disagreeButton;
    public final AppCompatTextView agreeButton;
    public final TextView btnPrimary;
    public final TextView btnSecondary;
    /**
     * progress and content are ConstraintLayout Groups, not views that draw anything. Setting a
     * Group's visibility changes the visibility of every view it references in the layout.
     */
    public final Group progress;
    public final ProgressBar loadingIndicator;
    public final FrameLayout privacyBottomLayout;
    public final Group content;
    public final AppCompatTextView tvStatus;

    public ActivitySplashBinding(ConstraintLayout root, AppCompatImageView disagreeButton, AppCompatTextView agreeButton, TextView btnPrimary, TextView btnSecondary, Group progress, ProgressBar loadingIndicator, FrameLayout privacyBottomLayout, Group content, AppCompatTextView tvStatus) {
        this.root = root;
        this.disagreeButton = disagreeButton;
        this.agreeButton = agreeButton;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.progress = progress;
        this.loadingIndicator = loadingIndicator;
        this.privacyBottomLayout = privacyBottomLayout;
        this.content = content;
        this.tvStatus = tvStatus;
    }
}
