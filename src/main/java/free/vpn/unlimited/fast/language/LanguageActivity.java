/*
 * Shows the app's languages in a list, marks the entry that matches the current language, and lets
 * the user confirm a choice. onCreate does the setup in order: it builds the view binding, reads
 * where the screen was opened from, queues a LanguageTask and wires the click listeners. It then
 * fills the shared adapter with a fixed set of items and requests a native ad card. The actionFrom
 * value read in onCreate also decides, in onBackPressed, whether Back does anything.
 * saveLanguageAndExit sets a preference flag, applies the current language as the app locale, then
 * launches MainActivity and finishes.
 */
package free.vpn.unlimited.fast.language;

import logging.Log2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.LinkAndLanguageUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.LocaleListCompat;

import free.vpn.unlimited.fast.MainActivity;
import free.vpn.unlimited.fast.R;

import app.ads.AdLoader;
import app.ads.AdManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import base.BaseActivity;

import databinding.ActivityLanguageBinding;

import languages.LanguageAdapter;
import languages.LanguageClickListener;
import languages.LanguageItem;
import languages.LanguageTask;

import java.util.Arrays;

import androidx.viewbinding.ViewBindings;

import app.country.AppPrefs;
import app.tasks.LocaleStore;
import app.ui2.ScreenBinder;
import callbacks.IndexedCallback;
import sorting.OrderComparator;

/**
 * Активити для выбора языка приложения.
 */
public final class LanguageActivity extends BaseActivity {
    /**
     * Tag used only by the Log.d call in onResume.
     */
    public final String logTag = "LanguageActivity";
    /**
     * Attached to the RecyclerView while still empty; onCreate fills its items list later and then
     * refreshes it.
     */
    public final LanguageAdapter adapter = new LanguageAdapter(new ArrayList());
    public static final int INITIAL_STATE = 0;
    /**
     * Default origin. onCreate overwrites it from the intent extra "key_action_from" and falls
     * back to this same value when the intent or the extra is absent; onBackPressed reads it.
     */
    public String actionFrom = "action_from_settings";
    /**
     * Assigned once in onCreate from the manual view lookups. Every later access checks it for
     * null and throws if it is still unset.
     */
    public ActivityLanguageBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // 缺少子视图时报告其 ID
        int missingId = R.id.btn_back;
        // Stays null unless all five children are found. Before each lookup, missingId moves to
        // the view about to be searched, so on failure it names the first absent view. Example: if
        // btn_back is found but btn_done is not, missingId is btn_done and no further lookups run.
        ActivityLanguageBinding c2 = null;
        AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btn_back);
        if (btnBack != null) {
            missingId = R.id.btn_done;
            AppCompatImageView btnDone = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btn_done);
            if (btnDone != null) {
                missingId = R.id.fl_ads_container;
                FrameLayout flAdsContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_ads_container);
                if (flAdsContainer != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.toolbar_layout;
                        ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(root,
                                R.id.toolbar_layout);
                        if (toolbarLayout != null) {
                            c2 = new ActivityLanguageBinding((ConstraintLayout) root, btnBack, btnDone, flAdsContainer,
                                    recyclerView, toolbarLayout);
                        }
                    }
                }
            }
        }
        // Fails at once with the resource name rather than continuing with a partly built binding.
        if (c2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        this.binding = c2;
        this.setContentView(root);
        Intent intent = this.getIntent();
        // A null intent and a missing extra both give null here, and both end up as
        // "action_from_settings".
        String actionFrom = intent != null ? intent.getStringExtra("key_action_from") : null;
        if (actionFrom == null) {
            actionFrom = "action_from_settings";
        }
        this.actionFrom = actionFrom;
        final Runnable setupTask;
        // Both branches hide the back and done buttons. They differ only in the LanguageTask index
        // they queue, and in that only the non-settings path starts AdLoader.
        if (Intrinsics.areEqual(this.actionFrom, "action_from_settings")) {
            ActivityLanguageBinding settingsBinding = this.binding;
            if (settingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((AppCompatImageView) settingsBinding.btnBack).setVisibility(View.GONE);
            ActivityLanguageBinding settingsBinding2 = this.binding;
            if (settingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ((AppCompatImageView) settingsBinding2.btnDone).setVisibility(View.GONE);
            setupTask = (Runnable) (new LanguageTask(this, 0));
        } else {
            ActivityLanguageBinding firstBinding = this.binding;
            if (firstBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ((AppCompatImageView) firstBinding.btnBack).setVisibility(View.GONE);
            ActivityLanguageBinding firstBinding2 = this.binding;
            if (firstBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ((AppCompatImageView) firstBinding2.btnDone).setVisibility(View.GONE);
            setupTask = (Runnable) (new LanguageTask(this, 1));
            // The ad load starts here only when the screen was not opened from settings.
            AdLoader.INSTANCE.load();
        }

        // Even with zero delay, the task goes onto the handler's queue, so it runs after this
        // onCreate call rather than inside it.
        this.handler.postDelayed(setupTask, 0L);

        ActivityLanguageBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((AppCompatImageView) current.btnBack).setOnClickListener(new LanguageClickListener(this, 0));
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView language_names = (RecyclerView) current.recyclerView;
        language_names.setLayoutManager(new LinearLayoutManager(this));
        language_names.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached before it has items; notifyDataSetChanged after the fill below
        // makes the list draw them.
        language_names.setAdapter(this.adapter);
        this.adapter.listener = new IndexedCallback(20, this);
        // 총 23개
        LanguageItem languageItems[] = new LanguageItem[] {
                new LanguageItem(getString(R.string.lang_en_us), "en-US", "US", R.drawable.ic_lang_en_us),
                new LanguageItem(getString(R.string.lang_en), "en", "GB", R.drawable.ic_lang_en),
                new LanguageItem(getString(R.string.lang_pt), "pt-BR", "BR", R.drawable.ic_lang_pt_br),
                new LanguageItem(getString(R.string.lang_pt), "pt", "BR", R.drawable.ic_lang_pt),
                new LanguageItem(getString(R.string.lang_es), "es-MX", "MX", R.drawable.ic_lang_es_mx),
                new LanguageItem(getString(R.string.lang_es), "es", "MX", R.drawable.ic_lang_es),
                new LanguageItem(getString(R.string.lang_de), "de", "DE", R.drawable.ic_lang_de),
                new LanguageItem(getString(R.string.lang_fr), "fr", "FR", R.drawable.ic_lang_fr),
                new LanguageItem(getString(R.string.lang_ja), "ja", "JP", R.drawable.ic_lang_ja),
                new LanguageItem(getString(R.string.lang_ko), "ko", "KR", R.drawable.ic_lang_ko),
                new LanguageItem(getString(R.string.lang_id), "id", "ID", R.drawable.ic_lang_id),
                new LanguageItem(getString(R.string.lang_ru), "ru", "RU", R.drawable.ic_lang_ru),
                new LanguageItem(getString(R.string.lang_ar), "ar", "SA", R.drawable.ic_lang_ar),
                new LanguageItem(getString(R.string.lang_fa), "fa", "IR", R.drawable.ic_lang_fa),
                new LanguageItem(getString(R.string.lang_it), "it", "IT", R.drawable.ic_lang_it),
                new LanguageItem(getString(R.string.lang_ms), "ms", "MYS", R.drawable.ic_lang_ms),
                new LanguageItem(getString(R.string.lang_hi), "hi", "IND", R.drawable.ic_lang_hi),

                new LanguageItem(getString(R.string.lang_nl), "nl", "NL", R.drawable.ic_lang_nl),
                new LanguageItem(getString(R.string.lang_no), "no", "NO", R.drawable.ic_lang_no),
                new LanguageItem(getString(R.string.lang_sv), "sv", "SV", R.drawable.ic_lang_sv),
                new LanguageItem(getString(R.string.lang_vi), "vi", "VI", R.drawable.ic_lang_vi),
                new LanguageItem(getString(R.string.lang_th), "th", "TH", R.drawable.ic_lang_th),
                new LanguageItem(getString(R.string.lang_zh), "zh", "CN", R.drawable.ic_lang_zh)
        };
        // Copied into a mutable ArrayList so entries can be flagged in place and the list can be
        // sorted.
        ArrayList items = new ArrayList(Arrays.asList(languageItems));
        // Matching below uses exact string equality, so a current tag of "pt" selects only the
        // "pt" item and not "pt-BR".
        String currentLanguage = LinkAndLanguageUtils.getCurrentLanguage();
        Iterator iterator = items.iterator();
        boolean findSelect = false;
        while(iterator.hasNext()) {
            LanguageItem itemb2 = (LanguageItem)iterator.next();
            String language = itemb2.languageTag;
            String language2;

            // Example: with current language "in" and item tag "id", the first compare fails,
            // language2 becomes "in", and the second compare matches, so the item is selected.
            if (!Intrinsics.areEqual(language, currentLanguage)) {
                // "in" 与 "id" 视为同一种语言
                if (Intrinsics.areEqual(itemb2.languageTag, "in")) {
                    language2 = "id";
                } else if (Intrinsics.areEqual(itemb2.languageTag, "id")) {
                    language2 = "in";
                } else {
                    language2 = itemb2.languageTag;
                }

                if (!Intrinsics.areEqual(language2, currentLanguage)) {
                    continue;
                }
            }

            // Reached for each matching item. It is flagged as selected and its sortOrder is
            // raised to 1000 ahead of the sort below.
            findSelect = true;
            itemb2.isSelected = true;
            itemb2.sortOrder = 1000;
        }
        // With no match, the first entry ("en-US") is shown as selected and the declared order is
        // kept. Sorting happens only when a match was found.
        if (!findSelect) {
            ((LanguageItem)items.get(0)).isSelected = true;
        } else if (items.size() > 1) {
            OrderComparator comparator = new OrderComparator(6);
            if (items.size() > 1) {
                Collections.sort(items, comparator);
            }
        }
        // 更新列表
        List adapterItems = this.adapter.items;
        // Here items is always a freshly built list. The identity branch copies before clearing so
        // that clearing the adapter list cannot empty the source before addAll.
        if (items != adapterItems) {
            adapterItems.clear();
            if (!items.isEmpty()) {
                adapterItems.addAll(items);
            }
        } else if (!items.isEmpty()) {
            List<? extends LanguageItem> copy = new ArrayList(items);
            adapterItems.clear();
            adapterItems.addAll(copy);
        } else {
            adapterItems.clear();
        }
        // A full refresh is needed because the whole contents were replaced, not single rows.
        this.adapter.notifyDataSetChanged();

        ActivityLanguageBinding doneBinding = this.binding;
        if (doneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((AppCompatImageView) doneBinding.btnDone).setOnClickListener(new LanguageClickListener(this, 1));

        AdManager am = AdManager.INSTANCE;
        ActivityLanguageBinding adsBinding = this.binding;
        if (adsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        FrameLayout adsContainer = adsBinding.flAdsContainer;
        // Throws if the binding's ad container is null, before it reaches AdManager.
        Intrinsics.checkNotNullExpressionValue(adsContainer, "binding.flAdsContainer");
        // Places a native ad card inside the FrameLayout from the binding, under the key
        // "native_lang".
        am.showNativeCard(this, adsContainer, "native_lang",
                11,
                (Function0) new ScreenBinder(7, this));
    }

    /**
     * Records that a language has been chosen, applies its locale, opens MainActivity
     * and finishes this screen so Back does not return to it.
     */
    public final void saveLanguageAndExit() {
        Log2.getInstance().log("save and go true");
        // The flag is written with apply(), so it is queued for asynchronous saving before the
        // locale change and navigation happen.
        AppPrefs.getDefault().prefs.edit().putBoolean("key_has_set_language", true).apply();
        // Reads the current language again rather than using the adapter's selection, so the
        // locale applied is whatever getCurrentLanguage returns at this moment.
        LocaleListCompat locales = LocaleListCompat.forLanguageTags(LinkAndLanguageUtils.getCurrentLanguage());
        Intrinsics.checkNotNullExpressionValue(locales, "forLanguageTags(currentLanguage)");
        LocaleStore.setLocale(locales);
        // MainActivity is launched before finish(), so this screen leaves the back stack only
        // after the next screen has been requested.
        MainActivity.Companion.launch(this);
        this.finish();
    }

    @Override
    public final void onBackPressed() {
        // When the screen was opened from anywhere other than settings, Back is consumed and
        // nothing happens.
        if (Intrinsics.areEqual(this.actionFrom, "action_from_settings")) {
            super.onBackPressed();
        }

    }

    @Override
    public final void onResume() {
        // The log line is written before super.onResume() runs.
        Log.d(this.logTag, "onResume: ");
        super.onResume();
    }
}
