/*
 * Shows a summary screen for the last connection: the time elapsed since a stored connect
 * timestamp as hh:mm:ss, the last chosen city and its flag, and a native ad card requested again
 * on each resume. After more than ten minutes it counts visits in shared preferences and may open
 * a rate dialog. The view binding is created lazily on first use and shared by onCreate, onResume
 * and the close button.
 */
package free.vpn.unlimited.fast;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import app.ads.AdManager;
import base.BaseActivity;
import app.ui2.ScreenBinder;
import kotlin.Lazy;
import kotlin.LazyKt;
import providers.ApplicationProvider;

import databinding.ActivityReportBinding;

import free.vpn.unlimited.fast.core.Core;

import model.SectionItem;

import app.country.AppPrefs;

import ui.rate.RateDialogFragment;

import utils.AppUtils;

public final class ReportActivity extends BaseActivity {
    public static final ApplicationProvider Companion = new ApplicationProvider(4, 0);
    /**
     * Created on the first getBinding call, which happens in onCreate before setContentView needs
     * the root view.
     */
    public final Lazy binding = LazyKt.lazy(new ScreenBinder(4, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        getBinding().btnClose.setOnClickListener(v -> finish());
        // time since the connection was started, shown as hh:mm:ss
        long connectedMillis = SystemClock.elapsedRealtime() - Core.getMmkv().decodeLong("CONNECT_TIME");
        // Example: 3,725,000 ms gives hours 1 and remainder 125,000, then minutes 2 and seconds 5,
        // shown as 01:02:05.
        Long hours = connectedMillis / 3600000;
        long remainder = connectedMillis % 3600000;
        boolean showRate = false;
        Long minutes = remainder / 60000;
        Long seconds = (remainder % 60000) / 1000;
        TextView textView = this.getBinding().tvTime;
        Object[] args = {hours, minutes, seconds};
        String formatted = String.format("%02d:%02d:%02d", args);
        textView.setText(formatted);
        if (Core.loadLastCity() != null) {
            AppCompatImageView countryView = this.getBinding().ivCountry;
            SectionItem lastCity = Core.loadLastCity();
            countryView.setImageResource(AppUtils.getFlagResId(this, lastCity.getCountry()));
            TextView cityView = this.getBinding().tvCity;
            SectionItem lastCity2 = Core.loadLastCity();
            cityView.setText(lastCity2.getCity());
        }
        // after ten minutes of use, offer the rate dialog on every second try until it was answered
        if (connectedMillis > 600000) {
            if (!AppPrefs.getDefault().prefs.getBoolean("key_rate_234", false)) {
                // The counter is bumped and saved before the check, then read back; apply updates
                // the in-memory preferences at once, so the read sees the new value. Example: the
                // first long session stores 1 (odd, no dialog), and the next stores 2 (even,
                // dialog shown).
                int tryCount = AppPrefs.getDefault().prefs.getInt("key_rate_try_count", 0) + 1;
                AppPrefs.getDefault().prefs.edit().putInt("key_rate_try_count", tryCount).apply();
                showRate = AppPrefs.getDefault().prefs.getInt("key_rate_try_count", 0) % 2 == 0;
            }
            if (showRate) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                RateDialogFragment rateDialogFragment = new RateDialogFragment();
                boolean isAdded = rateDialogFragment.isAdded();
                if (isAdded) {
                    return;
                }
                rateDialogFragment.show(fragmentManager, "rd");
            }
        }
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so returning to this screen requests the ad card again.
        super.onResume();
        AdManager.showNativeCard(this, getBinding().flAdsContainer, "native_report", 11, null);
    }

    public final ActivityReportBinding getBinding() {
        return (ActivityReportBinding) this.binding.getValue();
    }
}
