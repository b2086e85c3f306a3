/*
 * Builds the settings screen by inflating its layout by hand and checking, one by one, that every
 * required child view exists before any is used. Eight of the found views go into a
 * SettingBinding, the root becomes the content view, and seven buttons each get a
 * SettingsClickListener holding this activity and a distinct index from 0 to 6. If a lookup
 * returns null the chain stops and a NullPointerException names the first missing resource, so the
 * binding field stays null and no listener is set.
 */
package free.vpn.unlimited.fast;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import databinding.SettingBinding;

import providers.ApplicationProvider;

import app.ui.SettingsClickListener;

import androidx.viewbinding.ViewBindings;

public final class SettingActivity extends BaseActivity {
    public static final ApplicationProvider Companion = new ApplicationProvider(4, 0);
    /**
     * Stays null until every view check in onCreate passes; it is assigned once there and read
     * only after that.
     */
    public SettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root is added only by setContentView
        // once all checks pass.
        View view = getLayoutInflater().inflate(free.vpn.unlimited.fast.R.layout.activity_setting, null, false);
        // id holds the view looked up last, so a missing one can be named in the error
        int id = free.vpn.unlimited.fast.R.id.btn_about;
        // The checks run in a fixed order and stop at the first null, so if several views are
        // missing only the first one in this order is reported.
        AppCompatTextView btnAbout = (AppCompatTextView) ViewBindings.findChildViewById(view, free.vpn.unlimited.fast.R.id.btn_about);
        if (btnAbout != null) {
            id = free.vpn.unlimited.fast.R.id.btn_close_drawer;
            AppCompatImageView btnCloseDrawer = (AppCompatImageView) ViewBindings.findChildViewById(view, free.vpn.unlimited.fast.R.id.btn_close_drawer);
            if (btnCloseDrawer != null) {
                id = free.vpn.unlimited.fast.R.id.btn_feedback;
                AppCompatTextView btnFeedback = (AppCompatTextView) ViewBindings.findChildViewById(view, free.vpn.unlimited.fast.R.id.btn_feedback);
                if (btnFeedback != null) {
                    id = free.vpn.unlimited.fast.R.id.btn_go_premium;
                    ConstraintLayout btnGoPremium = (ConstraintLayout) ViewBindings.findChildViewById(view, free.vpn.unlimited.fast.R.id.btn_go_premium);
                    if (btnGoPremium != null) {
                        id = free.vpn.unlimited.fast.R.id.btn_language;
                        AppCompatTextView btnLanguage = (AppCompatTextView) ViewBindings.findChildViewById(view, free.vpn.unlimited.fast.R.id.btn_language);
                        if (btnLanguage != null) {
                            id = free.vpn.unlimited.fast.R.id.btn_rate;
                            AppCompatTextView btnRate = (AppCompatTextView) ViewBindings.findChildViewById(view, free.vpn.unlimited.fast.R.id.btn_rate);
                            if (btnRate != null) {
                                id = free.vpn.unlimited.fast.R.id.btn_telegram;
                                AppCompatTextView btnTelegram = (AppCompatTextView) ViewBindings.findChildViewById(view, free.vpn.unlimited.fast.R.id.btn_telegram);
                                if (btnTelegram != null) {
                                    id = free.vpn.unlimited.fast.R.id.iv_icon_premium;
                                    // These four views are only checked for presence; none of them
                                    // is kept in the binding.
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, free.vpn.unlimited.fast.R.id.iv_icon_premium)) != null) {
                                        id = free.vpn.unlimited.fast.R.id.nav_view;
                                        if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, free.vpn.unlimited.fast.R.id.nav_view)) != null) {
                                            id = free.vpn.unlimited.fast.R.id.tv_go_premium;
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, free.vpn.unlimited.fast.R.id.tv_go_premium)) != null) {
                                                id = free.vpn.unlimited.fast.R.id.tv_go_premium_desc;
                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, free.vpn.unlimited.fast.R.id.tv_go_premium_desc)) != null) {
                                                    // The root of the inflated layout must be a
                                                    // ConstraintLayout, or this cast throws
                                                    // ClassCastException.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                    // The binding is built from the locals found above,
                                                    // so the listener lines below use the same view
                                                    // objects that were checked.
                                                    this.binding = new SettingBinding(rootLayout, btnAbout, btnCloseDrawer, btnFeedback, btnGoPremium, btnLanguage, btnRate, btnTelegram);
                                                    setContentView(rootLayout);
                                                    // Each button gets a new listener with the same
                                                    // activity and its own index, 0 to 6 in the order
                                                    // listed; the pairing of index to button is fixed
                                                    // here.
                                                    binding.btnCloseDrawer.setOnClickListener(new SettingsClickListener(this, 0));
                                                    binding.btnGoPremium.setOnClickListener(new SettingsClickListener(this, 1));
                                                    binding.btnAbout.setOnClickListener(new SettingsClickListener(this, 2));
                                                    binding.btnLanguage.setOnClickListener(new SettingsClickListener(this, 3));
                                                    binding.btnFeedback.setOnClickListener(new SettingsClickListener(this, 4));
                                                    binding.btnRate.setOnClickListener(new SettingsClickListener(this, 5));
                                                    binding.btnTelegram.setOnClickListener(new SettingsClickListener(this, 6));
                                                    // Returning here keeps a successful setup from
                                                    // reaching the throw below.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's resource id, which
        // getResourceName turns into its full name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
