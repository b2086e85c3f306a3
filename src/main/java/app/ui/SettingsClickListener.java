/*
 * Handles taps on the settings screen's buttons. Each instance is bound to one SettingActivity and
 * one action code, both chosen when it is built, and onClick dispatches on the code. The
 * navigation actions start another screen with an explicit intent from the settings activity. The
 * feedback action builds a send-to mail intent inside a chooser. The remaining actions are passed
 * to LinkAndLanguageUtils.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import utils.LinkAndLanguageUtils;

import free.vpn.unlimited.fast.AboutActivity;
import free.vpn.unlimited.fast.PaywallActivity;
import free.vpn.unlimited.fast.R;
import free.vpn.unlimited.fast.SettingActivity;
import free.vpn.unlimited.fast.language.LanguageActivity;

import providers.ApplicationProvider;

/**
 * One listener serves the settings buttons, and action selects the effect. 0 closes, 1 opens the
 * paywall, 2 opens About and 3 opens the language screen. 4 starts a feedback mail, 5 opens the
 * app's store page, and any other value opens Telegram.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    /**
     * Codes 0 through 5 each select a named action, and every other int, negative values included,
     * falls through to the default branch.
     */
    public final int action;

    public SettingsClickListener(SettingActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ApplicationProvider companion = SettingActivity.Companion;
                SettingActivity settingActivity = this.activity;
                // This throws if the listener was built with a null activity. Every branch repeats
                // the check before it uses the activity.
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.finish();
                return;
            }
            case 1: {
                ApplicationProvider companion = SettingActivity.Companion;
                SettingActivity settingActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.startActivity(new Intent(settingActivity, PaywallActivity.class));
                return;
            }
            case 2: {
                ApplicationProvider companion = SettingActivity.Companion;
                SettingActivity settingActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.startActivity(new Intent(settingActivity, AboutActivity.class));
                return;
            }
            case 3: {
                ApplicationProvider companion = SettingActivity.Companion;
                SettingActivity settingActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                int initialState = LanguageActivity.INITIAL_STATE;
                Intent intent = new Intent(settingActivity, LanguageActivity.class);
                // The extra's key and value are plain strings, so renaming either one here changes
                // what LanguageActivity receives.
                intent.putExtra("key_action_from", "action_from_settings");
                settingActivity.startActivity(intent);
                return;
            }
            case 4: {
                ApplicationProvider companion = SettingActivity.Companion;
                SettingActivity settingActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                String subject = settingActivity.getString(R.string.feed_back_title);
                // SENDTO combined with a mailto URI limits the chooser to apps that handle mail
                // addresses.
                Intent mailIntent = new Intent("android.intent.action.SENDTO");
                try {
                    mailIntent.setData(Uri.parse("mailto:support@provider.example"));
                    // The message body is prefilled with two line breaks followed by a version
                    // tag.
                    mailIntent.putExtra("android.intent.extra.TEXT", "\n\nversion:2.3.4 ");
                    mailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                    Intent chooser = Intent.createChooser(mailIntent, settingActivity.getString(R.string.choose_mail_app));
                    chooser.setFlags(268435456);
                    settingActivity.startActivity(chooser);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            case 5: {
                ApplicationProvider companion = SettingActivity.Companion;
                SettingActivity settingActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // The store page branch and the default branch both hand the activity to
                // LinkAndLanguageUtils, which decides how to open the target.
                LinkAndLanguageUtils.openStorePage(settingActivity);
                return;
            }
            default: {
                ApplicationProvider companion = SettingActivity.Companion;
                SettingActivity settingActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                LinkAndLanguageUtils.openTelegram(settingActivity);
                return;
            }
        }
    }
}
