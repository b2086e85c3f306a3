/*
 * Counts down before an ad can be skipped. Every 100 ms it rewrites the skip label with the
 * seconds left. At the end it makes the label clickable, sets the skip text and attaches a close
 * listener that runs the supplied callback.
 */
package ads;

import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import free.vpn.unlimited.fast.R;

import app.ads.FullscreenAdsLambda;

import kotlin.jvm.functions.Function0;

public final class SkipAdCountDownTimer extends CountDownTimer {

    /**
     * Always 0; CloseClickListener's default branch reads it.
     */
    public static final int defaultType;

    public final TextView skipTextView;
    public final ViewGroup container;
    public final Function0 onClose;

    static {
        defaultType = 0;
    }

    public SkipAdCountDownTimer(long millisInFuture, TextView skipView, FrameLayout layout, FullscreenAdsLambda fullscreenAdsLambda) {
        // The 100 ms tick interval lets the seconds label update promptly.
        super(millisInFuture, 100);
        this.skipTextView = skipView;
        this.container = layout;
        this.onClose = fullscreenAdsLambda;

    }

    @Override
    public final void onFinish() {
        TextView textView = this.skipTextView;
        textView.setClickable(true);
        textView.setText(this.container.getContext().getString(R.string.ad_skip_ads_msg));

        // Type 2 falls to the default branch, which still invokes onClose.
        textView.setOnClickListener(new CloseClickListener(2, this.onClose));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2950 ms shows as 2.
        long seconds = millisUntilFinished / 1000;
        String text = this.container.getContext().getString(R.string.ad_skip_ads_count_msg, seconds);
        this.skipTextView.setText(text);
    }
}
