package providers;

import android.content.Context;
import android.content.Intent;

import free.vpn.unlimited.fast.SettingActivity;

/** The companion of the app's screens (kind 4: the settings screen), which starts its screen. */
public final class ApplicationProvider {
    public final int kind;

    public ApplicationProvider(int kind, int flags) {
        this.kind = kind;
    }

    public void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
