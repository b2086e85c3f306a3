/*
 * Tests SplashActivity's first run and its loading paths against the test server. Without stored
 * consent it shows the agree and disagree buttons. Agreeing saves key_agree_policy, shows progress
 * and loads the ad config and node before LanguageActivity opens. Later tests start after consent
 * and language with agreePolicyAndChooseLanguage, then make the server answer 429 or stop it to
 * reach the error texts. The last test checks CountryResolver's result and its cache in
 * CacheStore.
 */
package free.vpn.unlimited.fast

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.country.AppPrefs
import app.country.CacheStore
import app.country.CountryResolver
import app.country.ServerConfigStore
import app.ui.PolicyLinkSpan
import free.vpn.unlimited.fast.core.Core
import free.vpn.unlimited.fast.language.LanguageActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

class SplashTest : AppTest() {
    private fun splash() = launch(SplashActivity::class.java)

    @Test
    fun agreeingStoresTheConsentAndLoadsBeforeTheLanguageScreen() {
        val splash = splash()
        assertTrue(waitFor { splash.binding.agreeButton.isShown })
        splash.binding.agreeButton.performClick()
        assertTrue(AppPrefs.getDefault().prefs.getBoolean("key_agree_policy", false))
        assertEquals(View.VISIBLE, splash.binding.progress.visibility)
        // Loading runs after the tap, so a long bound is allowed before the screen must finish.
        assertTrue(waitFor(60) { splash.isFinishing })
        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertNotNull(ServerConfigStore.getAdConfig())
        // The node chosen during loading is city 1.
        assertEquals(1, Core.currentNode!!.id)
    }

    @Test
    fun disagreeingClosesAndThePolicyLinkOpensThePolicy() {
        val splash = splash()
        assertTrue(waitFor { splash.binding.disagreeButton.isShown })
        val details = splash.findViewById<TextView>(R.id.btn_for_details)
        // The details text holds exactly one PolicyLinkSpan, and its onClick is called directly.
        val span = (details.text as android.text.Spanned).getSpans(0, details.text.length, PolicyLinkSpan::class.java).single()
        span.onClick(details)
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://app.provider.example/about/v-policy", opened.dataString)
        splash.binding.disagreeButton.performClick()
        assertTrue(splash.isFinishing)
        // Disagreeing finishes the screen without storing consent.
        assertFalse(AppPrefs.getDefault().prefs.getBoolean("key_agree_policy", false))
    }

    @Test
    fun tooManyRequestsShowsTheServersMessageWithTheStoreAndTelegramButtons() {
        agreePolicyAndChooseLanguage()
        // A 429 for the city list shows the too many requests text with two buttons, the first
        // opening the app's store page and the second the messenger's store page.
        server.setCityListCode(429)
        val splash = splash()
        assertTrue(waitFor(60) { splash.binding.btnPrimary.isShown })
        assertTrue(splash.binding.tvStatus.text.startsWith("Too many requests"))
        // The loading indicator is INVISIBLE, not GONE, while the message shows.
        assertEquals(View.INVISIBLE, splash.binding.loadingIndicator.visibility)
        splash.binding.btnPrimary.performClick()
        assertEquals("market://details?id=free.vpn.unlimited.fast", shadowOf(splash).nextStartedActivity.dataString)
        splash.binding.btnSecondary.performClick()
        assertEquals("market://details?id=org.telegram.messenger", shadowOf(splash).nextStartedActivity.dataString)
    }

    @Test
    fun withoutTheServersTheLoadFailsWithItsText() {
        agreePolicyAndChooseLanguage()
        StandInServer.stop()
        val splash = splash()
        // With no server the status reaches updating_config_failed; the primary button stays
        // hidden and the screen stays open.
        assertTrue(waitFor(90) { splash.binding.tvStatus.text == splash.getString(R.string.updating_config_failed) })
        assertFalse(splash.binding.btnPrimary.isShown)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun theCountryComesFromTheLookupsAndIsCachedForAnHour() {
        // invoke runs its lookups in the given scope, and coroutineScope waits for them before
        // returning the country.
        val country = runBlocking { coroutineScope { CountryResolver(app).invoke(this) } }
        assertEquals("US", country)
        // The result is cached under KEY_COUNTRY and read back with an age bound of 3,600,000 ms,
        // one hour.
        assertEquals("US", CacheStore.loadString("KEY_COUNTRY", 3_600_000L))
        StandInServer.stop()
        // With the server stopped the second call still returns US, so the value comes from the
        // cache.
        assertEquals("US", runBlocking { coroutineScope { CountryResolver(app).invoke(this) } })
    }
}
