/*
 * Single click handler for the main screen, where the mode fixed at construction picks the action.
 * Each action works on the held MainActivity, opening another screen or dialog, or starting the
 * tunnel through startV2Ray. Modes 2, 4 and the default all end in startV2Ray, but only mode 2
 * checks VPN permission first.
 */
package app.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.view.View;

import free.vpn.unlimited.fast.MainActivity;
import free.vpn.unlimited.fast.MapsActivity;
import free.vpn.unlimited.fast.PaywallActivity;
import free.vpn.unlimited.fast.SettingActivity;

import app.ads.AdManager;
import app.dialog.DisconnectDialog;
import launch.LaunchSpec;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                MainActivity mainActivity = activity;
                LaunchSpec launchSpec = MainActivity.LAUNCH_SPEC;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Mode 0 opens the settings screen through SettingActivity's companion.
                SettingActivity.Companion.start(mainActivity);
            }
            case 1 -> {
                MainActivity mainActivity2 = activity;
                LaunchSpec launchSpec2 = MainActivity.LAUNCH_SPEC;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                mainActivity2.startActivity(new Intent(mainActivity2, PaywallActivity.class));
            }
            case 2 -> {
                MainActivity mainActivity3 = activity;
                LaunchSpec launchSpec3 = MainActivity.LAUNCH_SPEC;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                // The switch is disabled first so repeated taps cannot start a second attempt;
                // this listener never re-enables it.
                mainActivity3.getBinding().btnSwitch.setClickable(false);
                // VpnService.prepare returns null once the app already holds VPN consent, so it
                // can start at once; otherwise the returned Intent asks the user through
                // vpnPermissionLauncher.
                Intent intent = VpnService.prepare(mainActivity3);
                if (intent == null) {
                    mainActivity3.startV2Ray();
                } else {
                    mainActivity3.vpnPermissionLauncher.launch(intent);
                }
            }
            case 3 -> {
                MainActivity mainActivity4 = activity;
                LaunchSpec launchSpec4 = MainActivity.LAUNCH_SPEC;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity4, "this$0");
                // A new dialog is built on every tap and registered with the fragment manager
                // under the tag "nodes".
                new NodesDialogFragment().show(mainActivity4.getSupportFragmentManager(), "nodes");
            }
            case 4 -> {
                MainActivity mainActivity5 = activity;
                LaunchSpec launchSpec5 = MainActivity.LAUNCH_SPEC;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity5, "this$0");
                // Mode 4 calls startV2Ray without the VpnService.prepare check that mode 2
                // performs.
                mainActivity5.startV2Ray();
            }
            case 5 -> {
                MainActivity mainActivity6 = activity;
                LaunchSpec launchSpec6 = MainActivity.LAUNCH_SPEC;
                mainActivity6.getClass();
                AdManager adManager = AdManager.INSTANCE;
                Intent intent2 = new Intent(mainActivity6, MapsActivity.class);
                // MapsActivity is not started here; an immutable PendingIntent with request code 0
                // is handed to AdManager.showFullscreen with the "enter" and "full_map" arguments.
                AdManager.showFullscreen(mainActivity6, "enter", "full_map", PendingIntent.getActivity(mainActivity6, 0, intent2, PendingIntent.FLAG_IMMUTABLE), false, null);
            }
            case 6 -> {
                // Any Exception while building or showing the dialog is dropped, so the tap does
                // nothing; showing it after the activity has saved its state is one such case.
                try {
                    int action = DisconnectDialog.DEFAULT_ACTION;
                    MainActivity mainActivity7 = activity;
                    // Mode 1 of MainScreenInit is stored as the dialog's onConfirm action.
                    MainScreenInit confirmAction = new MainScreenInit(mainActivity7, 1);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity7, "activity");
                    DisconnectDialog dialogFragment = new DisconnectDialog();
                    dialogFragment.onConfirm = confirmAction;
                    dialogFragment.show(mainActivity7.getSupportFragmentManager(), "DisconnectDialog");
                } catch (Exception ignored) {
                }
            }
            default -> {
                // Any unlisted mode behaves like mode 4.
                activity.startV2Ray();
            }
        }
    }
}
