package languages;

import android.view.View;

import free.vpn.unlimited.fast.language.LanguageActivity;

/**
 * Shows the language screen's buttons once it is set up: from the settings (0) Back and Done, on the first start
 * (1) only Done, since that start cannot go back.
 */
public final class LanguageTask implements Runnable {
    public final LanguageActivity activity;
    public final int kind;

    public LanguageTask(LanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.binding.btnBack.setVisibility(View.VISIBLE);
        }
        activity.binding.btnDone.setVisibility(View.VISIBLE);
    }
}
