package free.vpn.unlimited.fast.databinding;

import android.view.View;
import android.widget.FrameLayout;

/** The view binding of layout activity_native_fullscreen_ads: its root frame, which the ad is rendered into. */
public final class ActivityNativeFullscreenAdsBinding {
    public final FrameLayout root;

    private ActivityNativeFullscreenAdsBinding(FrameLayout root) {
        this.root = root;
    }

    public static ActivityNativeFullscreenAdsBinding bind(View view) {
        return new ActivityNativeFullscreenAdsBinding((FrameLayout) view);
    }
}
