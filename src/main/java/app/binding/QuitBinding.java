package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** The views of layout dialog_quit_layout that the code uses (a view binding). */
public final class QuitBinding {
    public final LinearLayout rootView;
    public final LinearLayout background;
    public final FrameLayout flAdsContainer;

    public QuitBinding(LinearLayout rootView, LinearLayout background, FrameLayout flAdsContainer) {
        this.rootView = rootView;
        this.background = background;
        this.flAdsContainer = flAdsContainer;
    }
}
