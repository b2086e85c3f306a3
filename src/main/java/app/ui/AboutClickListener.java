/*
 * Handles taps on the About screen's buttons. Each listener carries the activity and an action
 * code, both fixed when it is built, and onClick dispatches on that code. Closing finishes the
 * activity. Sharing builds a plain-text send intent and wraps it in a chooser. The link actions
 * pass a fixed address to LinkAndLanguageUtils.openUrl, which opens it on behalf of the activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import utils.LinkAndLanguageUtils;

import free.vpn.unlimited.fast.AboutActivity;
import free.vpn.unlimited.fast.R;

/**
 * One listener class serves several About screen buttons, and action picks the behaviour. 0 closes
 * the screen, 1 opens a share sheet, and 2 and 3 open a fixed link. Any other value does
 * nothing.
 */
public final class AboutClickListener implements View.OnClickListener {
    /**
     * The code is fixed per instance, so a screen creates one listener per button, each with its
     * own code.
     */
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int i2) {
        this.action = i2;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AboutActivity aboutActivity = this.activity;
                int initialState = AboutActivity.INITIAL_STATE;
                // This throws if the listener was built with a null activity. Every branch, the
                // empty default included, repeats this check before it does anything else.
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                aboutActivity.finish();
                return;
            }
            case 1: {
                AboutActivity aboutActivity = this.activity;
                int initialState = AboutActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                String share = aboutActivity.getString(R.string.share_content);
                Context context = aboutActivity.getApplicationContext();
                String packageName = context.getPackageName();
                // The package name is appended directly after the share_content text, with no
                // separator, so the shared message is that text followed immediately by the
                // application id.
                String content = share + packageName;
                String string = aboutActivity.getString(R.string.share_to);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The text travels in the standard text extra, and the text/plain type lets any
                // app that accepts plain text appear as a target.
                intent.putExtra("android.intent.extra.TEXT", (CharSequence) content);
                intent.addFlags(268435456);
                // The chooser is started instead of the bare intent, with share_to as its title,
                // so the user picks a target each time.
                aboutActivity.startActivity(Intent.createChooser(intent, string));
                return;
            }
            case 2: {
                AboutActivity aboutActivity = this.activity;
                int initialState = AboutActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                LinkAndLanguageUtils.openUrl(aboutActivity, "https://app.provider.example/about/v-policy");
                return;
            }
            case 3: {
                AboutActivity aboutActivity = this.activity;
                int initialState = AboutActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                LinkAndLanguageUtils.openUrl(aboutActivity, "https://app.provider.example/about/v-term");
                return;
            }
            default: {
                AboutActivity aboutActivity = this.activity;
                int initialState = AboutActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                return;
            }
        }
    }
}
