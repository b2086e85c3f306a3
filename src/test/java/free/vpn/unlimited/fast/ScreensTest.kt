/*
 * Covers the smaller screens. The map shows the location seen through the tunnel. The settings and
 * about screens start outgoing intents, and the report screen may show a rate dialog. Chooser
 * intents are unwrapped by chosen(). The report tests rely on rate state in the default prefs:
 * key_rate_234 once answered, key_rate_try_count counting visits. They also rely on CONNECT_TIME
 * in Core.mmkv, which report() sets to fake a session length.
 */
package free.vpn.unlimited.fast

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import app.country.AppPrefs
import app.country.ServerConfigStore
import free.vpn.unlimited.fast.core.Core
import free.vpn.unlimited.fast.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import ui.rate.RateDialogFragment
import v2raycore.V2RayServiceManager

class ScreensTest : AppTest() {
    /**
     * Each call consumes the intent it returns, so consecutive clicks are checked in order.
     */
    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The intent that a chooser carries. */
    private fun chosen(intent: Intent?): Intent = intent!!.also { assertEquals(Intent.ACTION_CHOOSER, it.action) }
        .getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun mapShowsTheLocationSeenThroughTheTunnel() {
        // The map needs a live connection, so cities and config are loaded and node 1 is connected
        // first.
        loadCitiesAndConfig()
        launch(ConnectingActivity::class.java, Intent(app, ConnectingActivity::class.java).putExtra("node_code", 1))
        assertTrue(waitFor { runStartedServices(); V2RayServiceManager.v2rayPoint.isRunning })
        assertTrue(waitFor(30) { Core.stateLiveData.value == true })
        val map = launch(MapsActivity::class.java)
        assertTrue(waitFor { map.binding!!.loadingView.visibility == View.GONE })
        // Once loading hides, the address, country and city must show the values of the location
        // answer.
        assertEquals("127.0.0.1", map.binding!!.ipText.text.toString())
        assertEquals("United States", map.binding!!.countryText.text.toString())
        assertEquals("Ashburn, Virginia", map.binding!!.cityText.text.toString())
        map.binding!!.btnBack.performClick()
        assertTrue(map.isFinishing)
    }

    @Test
    fun mapShowsLoadingFailedWithoutTheService() {
        // With the server stopped the lookup fails, the status shows loading_failed and the
        // loading view hides.
        StandInServer.stop()
        val map = launch(MapsActivity::class.java)
        assertTrue(waitFor { map.binding!!.statusText.text == map.getString(R.string.loading_failed) })
        assertEquals(View.GONE, map.binding!!.loadingView.visibility)
    }

    @Test
    fun settingsButtonsOpenWhatTheySay() {
        val settings = launch(SettingActivity::class.java)
        val b = settings.binding
        b.btnGoPremium.performClick()
        assertEquals(PaywallActivity::class.java.name, next(settings)!!.component!!.className)
        b.btnAbout.performClick()
        assertEquals(AboutActivity::class.java.name, next(settings)!!.component!!.className)
        b.btnLanguage.performClick()
        // Opened from the settings, the language screen carries action_from_settings, which gives
        // it a working back button.
        next(settings)!!.let {
            assertEquals(LanguageActivity::class.java.name, it.component!!.className)
            assertEquals("action_from_settings", it.getStringExtra("key_action_from"))
        }
        b.btnFeedback.performClick()
        // Feedback goes through a chooser wrapping a SENDTO mail intent whose subject is
        // feed_back_title.
        chosen(next(settings)).let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:support@provider.example", it.dataString)
            assertEquals(settings.getString(R.string.feed_back_title), it.getStringExtra(Intent.EXTRA_SUBJECT))
        }
        b.btnRate.performClick()
        // Rate opens the store page for the app's own package.
        assertEquals("market://details?id=free.vpn.unlimited.fast", next(settings)!!.dataString)
        b.btnTelegram.performClick()
        assertEquals("market://details?id=org.telegram.messenger", next(settings)!!.dataString)
        b.btnCloseDrawer.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aboutSharesAndOpensThePolicyAndTerms() {
        val about = launch(AboutActivity::class.java)
        about.binding.btnShare.performClick()
        chosen(next(about)).let {
            assertEquals(Intent.ACTION_SEND, it.action)
            // The shared text is share_content followed by the package name.
            assertEquals(about.getString(R.string.share_content) + "free.vpn.unlimited.fast", it.getStringExtra(Intent.EXTRA_TEXT))
        }
        about.binding.btnPrivacyPolicy.performClick()
        assertEquals("https://app.provider.example/about/v-policy", next(about)!!.dataString)
        about.binding.btnTerm.performClick()
        assertEquals("https://app.provider.example/about/v-term", next(about)!!.dataString)
        about.binding.btnClose.performClick()
        assertTrue(about.isFinishing)
    }

    /**
     * Sets CONNECT_TIME so the session reads as connectedFor milliseconds old, then opens the
     * report screen.
     */
    private fun report(connectedFor: Long): ReportActivity {
        Core.mmkv.encode("CONNECT_TIME", SystemClock.elapsedRealtime() - connectedFor)
        return launch(ReportActivity::class.java)
    }

    /**
     * The rate dialog is the fragment tagged rd, or null when it is not shown.
     */
    private fun rateDialog(activity: ReportActivity) = activity.supportFragmentManager.findFragmentByTag("rd") as RateDialogFragment?

    @Test
    fun reportShowsTheSessionAndOffersTheRateDialogOnEverySecondVisit() {
        // LAST_CITY is stored as JSON, and the report shows its city name.
        ServerConfigStore.getMmkv().encode("LAST_CITY", """{"id":1,"country":"US","city":"New York"}""")
        val first = report(3_725_000)
        // 3,725,000 ms reads 01:02:05; only the prefix is compared since seconds may pass.
        assertTrue(first.getBinding().tvTime.text.startsWith("01:02:0"))
        assertEquals("New York", first.getBinding().tvCity.text.toString())
        // The first visit must not offer the dialog; the short bound of 2 keeps this negative wait
        // brief.
        assertFalse(waitFor(2) { rateDialog(first) != null })
        first.getBinding().btnClose.performClick()
        assertTrue(first.isFinishing)
        // The second visit offers the dialog for this long session.
        val second = report(3_725_000)
        assertTrue(waitFor { rateDialog(second)?.binding != null })
        // Answered, it is not offered again.
        AppPrefs.getDefault().prefs.edit().putBoolean("key_rate_234", true).apply()
        // With key_rate_234 set, the third and fourth visits offer nothing, though the fourth
        // would otherwise be an offering visit.
        report(3_725_000); val fourth = report(3_725_000)
        assertFalse(waitFor(2) { rateDialog(fourth) != null })
        // Short sessions are not asked.
        AppPrefs.getDefault().prefs.edit().putBoolean("key_rate_234", false).putInt("key_rate_try_count", 1).apply()
        assertFalse(waitFor(2) { rateDialog(report(60_000)) != null })
    }

    private fun shownRateDialog(): Pair<ReportActivity, RateDialogFragment> {
        // A try count of 1 makes this the second visit, which offers the dialog for a long
        // session.
        AppPrefs.getDefault().prefs.edit().putInt("key_rate_try_count", 1).apply()
        val report = report(3_725_000)
        assertTrue(waitFor { rateDialog(report)?.binding != null })
        return report to rateDialog(report)!!
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        val (report, dialog) = shownRateDialog()
        // Five stars closes the dialog, opens the app's store page, marks the rating answered and
        // shows no toast.
        dialog.binding!!.ivStar5.performClick()
        assertTrue(waitFor { rateDialog(report) == null })
        assertEquals("market://details?id=free.vpn.unlimited.fast", next(report)!!.dataString)
        assertTrue(AppPrefs.getDefault().prefs.getBoolean("key_rate_234", false))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun fewerStarsThankAndCloseAndCloseOnlyCloses() {
        val (report, dialog) = shownRateDialog()
        // Close dismisses without marking the rating answered, so the next offering visit shows it
        // again.
        dialog.binding!!.btnClose.performClick()
        assertTrue(waitFor { rateDialog(report) == null })
        assertFalse(AppPrefs.getDefault().prefs.getBoolean("key_rate_234", false))
        val (again, second) = shownRateDialog()
        // Three stars shows the rate_feedback_tips toast, starts nothing and marks the rating
        // answered.
        second.binding!!.ivStar3.performClick()
        assertTrue(waitFor { rateDialog(again) == null })
        assertEquals(again.getString(R.string.rate_feedback_tips), ShadowToast.getTextOfLatestToast())
        assertNull(next(again))
        assertTrue(AppPrefs.getDefault().prefs.getBoolean("key_rate_234", false))
    }
}
