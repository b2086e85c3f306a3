package languages;

import android.view.View;

import free.vpn.unlimited.fast.language.LanguageActivity;

/** The language screen's buttons: 0 is Back, 1 is Done (store the choice, apply it and go on). */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final int kind;

    public LanguageClickListener(LanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            activity.saveLanguageAndExit();
        }
    }
}
