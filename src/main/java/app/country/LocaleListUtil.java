/*
 * Wraps an array of Locale objects in an Android LocaleList; noop does nothing.
 */
package app.country;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleListUtil {

    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static void noop() {
    }
}
