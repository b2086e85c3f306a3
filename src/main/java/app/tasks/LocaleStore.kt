package app.tasks

import android.content.Context
import android.content.res.Configuration
import androidx.core.os.LocaleListCompat
import app.country.AppPrefs

/**
 * The app's own languages. AppCompat's setApplicationLocales comes with AppCompat 1.6, past what this build's
 * resource compiler reads, so the app keeps them itself: stored in its preferences and applied to every screen
 * that BaseActivity starts.
 */
object LocaleStore {
    private const val KEY = "key_app_locales"

    @JvmStatic
    fun setLocale(locales: LocaleListCompat) {
        AppPrefs.getDefault().prefs.edit().putString(KEY, locales.toLanguageTags()).apply()
    }

    @JvmStatic
    fun getLocales(): LocaleListCompat =
        LocaleListCompat.forLanguageTags(AppPrefs.getDefault().prefs.getString(KEY, null) ?: "")

    /** The context in the app's language, or the context itself while none is set. */
    @JvmStatic
    fun wrap(context: Context): Context {
        val locale = getLocales().get(0) ?: return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
