package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import app.country.AppPrefs;
import app.tasks.LocaleStore;

/**
 * The app's link and language helpers: open a web page, the app's store page or Telegram, and the language that
 * the language screen marks and applies.
 */
public final class LinkAndLanguageUtils {
    private LinkAndLanguageUtils() {
    }

    /** The language picked on the language screen, else the app's language. */
    public static String getCurrentLanguage() {
        String currentLanguage = AppPrefs.getDefault().prefs.getString("key_current_language", null);
        if (currentLanguage != null) {
            return currentLanguage;
        }
        Locale locale = LocaleStore.getLocales().get(0);
        return (locale != null ? locale : Locale.getDefault()).toLanguageTag();
    }

    /** Records the language picked on the language screen. */
    public static void setCurrentLanguage(String languageTag) {
        AppPrefs.getDefault().prefs.edit().putString("key_current_language", languageTag).apply();
    }

    /** Opens a web page. */
    public static void openUrl(Context context, String url) {
        open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the app's page in the store, or on the store's web site where no store app is installed. */
    public static void openStorePage(Context context) {
        String id = context.getPackageName();
        if (!open(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)))) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + id);
        }
    }

    /** Opens Telegram, or its page in the store where it is not installed. */
    public static void openTelegram(Context context) {
        Intent telegram = context.getPackageManager().getLaunchIntentForPackage("org.telegram.messenger");
        if (telegram == null || !open(context, telegram)) {
            open(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.telegram.messenger")));
        }
    }

    private static boolean open(Context context, Intent intent) {
        try {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
