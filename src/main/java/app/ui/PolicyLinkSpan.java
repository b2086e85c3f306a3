/*
 * Clickable text span that opens a fixed policy page, using the splash activity as context, each
 * time it is tapped.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import utils.LinkAndLanguageUtils;

import free.vpn.unlimited.fast.SplashActivity;

public final class PolicyLinkSpan extends ClickableSpan {
    public final SplashActivity activity;

    public PolicyLinkSpan(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The widget argument only gets a null check; the URL is the same for every tap.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "widget");
        LinkAndLanguageUtils.openUrl(activity, "https://app.provider.example/about/v-policy");
    }
}
