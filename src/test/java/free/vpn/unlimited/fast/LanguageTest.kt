/*
 * Checks LanguageActivity, which reads where it was opened from through the key_action_from extra.
 * Opened from the start flow, it has no way back and Done must be pressed. Done stores the locale,
 * sets key_has_set_language in the default prefs and opens MainActivity, whose resources then use
 * that locale. Opened from the settings, its back button closes the screen without setting that
 * flag.
 */
package free.vpn.unlimited.fast

import android.content.Intent
import android.view.View
import app.country.AppPrefs
import app.tasks.LocaleStore
import free.vpn.unlimited.fast.language.LanguageActivity
import languages.LanguageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LanguageTest : AppTest() {
    private fun language(from: String) = launch(LanguageActivity::class.java, Intent(app, LanguageActivity::class.java).putExtra("key_action_from", from))

    @Test
    fun pickingALanguageAndDoneAppliesItAndOpensTheMainScreen() {
        val screen = language("action_from_start")
        // The list fills after launch; waiting for the Done button makes sure the adapter items
        // are ready before they are read.
        waitFor { screen.binding.btnDone.isShown }
        val items = screen.adapter.items.map { it as LanguageItem }
        // 23 languages are listed, and the first is selected before any tap.
        assertEquals(23, items.size)
        assertTrue(items.first().isSelected)
        val german = items.indexOfFirst { it.languageTag == "de" }
        // Calls the adapter's listener with German's position rather than clicking a row view.
        screen.adapter.listener.invoke(german)
        assertTrue((screen.adapter.items[german] as LanguageItem).isSelected)
        // Selection is single: picking German clears the first item, leaving exactly one selected.
        assertEquals(1, screen.adapter.items.count { (it as LanguageItem).isSelected })
        screen.binding.btnDone.performClick()
        assertTrue(AppPrefs.getDefault().prefs.getBoolean("key_has_set_language", false))
        assertEquals("de", LocaleStore.getLocales().toLanguageTags())
        assertTrue(screen.isFinishing)
        val main = started(screen, MainActivity::class.java)!!
        // The started activity's configuration carries the new locale, so the change applies to
        // screens opened after Done.
        assertEquals("de", main.resources.configuration.locales[0].language)
    }

    @Test
    fun backLeavesOnlyWhenTheScreenCameFromTheSettings() {
        val fromStart = language("action_from_start")
        waitFor { fromStart.binding.btnDone.isShown }
        assertEquals(View.GONE, fromStart.binding.btnBack.visibility)
        // From the start flow a back press must not finish the screen.
        fromStart.onBackPressed()
        assertFalse(fromStart.isFinishing)

        val fromSettings = language("action_from_settings")
        waitFor { fromSettings.binding.btnBack.isShown }
        fromSettings.binding.btnBack.performClick()
        assertTrue(fromSettings.isFinishing)
        assertFalse(AppPrefs.getDefault().prefs.getBoolean("key_has_set_language", false))
    }
}
