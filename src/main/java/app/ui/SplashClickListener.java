/*
 * Click handler for the splash screen, with mode choosing the action. Mode 0 closes the activity.
 * Mode 1 records policy consent and then continues through onPolicyAgreed. Mode 2 calls
 * openStorePage, and any other mode calls openTelegram.
 */
package app.ui;

import android.view.View;

import utils.LinkAndLanguageUtils;

import free.vpn.unlimited.fast.SplashActivity;

import app.country.AppPrefs;

public final class SplashClickListener implements View.OnClickListener {
    public final int mode;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                int i = SplashActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
            }
            case 1 -> {
                int i = SplashActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so code running in onPolicyAgreed already reads "key_agree_policy"
                // as true.
                AppPrefs.getDefault()
                        .prefs
                        .edit()
                        .putBoolean("key_agree_policy", true)
                        .apply();
                activity.onPolicyAgreed();
            }
            case 2 -> {
                LinkAndLanguageUtils.openStorePage(activity);
            }
            default -> {
                LinkAndLanguageUtils.openTelegram(activity);
            }
        }
    }
}
