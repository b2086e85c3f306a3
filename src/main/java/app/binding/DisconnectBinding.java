/*
 * Holds the disconnect dialog's views as public final fields that are set once in the constructor,
 * so callers read them directly and a binding never switches to other views.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/** The views of layout dialog_disconnect that the code uses (a view binding). */
public final class DisconnectBinding {
    public final LinearLayout rootView;
    public final LinearLayout background;
    public final FrameLayout flAdsContainer;
    public final CardView previewCard;
    public final TextView tvCancel;
    public final TextView tvDisconnect;

    /**
     * The constructor only stores its arguments and does no lookup or null check, so whoever
     * inflates the layout must pass the matching views.
     */
    public DisconnectBinding(LinearLayout rootView, LinearLayout background, FrameLayout flAdsContainer, CardView previewCard, TextView tvCancel, TextView tvDisconnect) {
        this.rootView = rootView;
        this.background = background;
        this.flAdsContainer = flAdsContainer;
        this.previewCard = previewCard;
        this.tvCancel = tvCancel;
        this.tvDisconnect = tvDisconnect;
    }
}
