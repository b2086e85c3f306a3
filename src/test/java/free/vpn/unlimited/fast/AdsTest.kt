/*
 * These Robolectric tests cover the ad flow on top of AppTest. Each test loads the city list and
 * config, then flips premium on and off to restart the ad engine. It then launches screens and
 * checks which source fills each place (start, home, enter), which reports reach the server with
 * their event and place, and that a place at its click limit shows nothing.
 */
package free.vpn.unlimited.fast

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.AppOpenAdSource
import ads.NativeAdLoader
import ads.NativeFullscreenAdLoader
import app.ads.AdManager
import app.ads.NativeAdTag
import app.country.CacheStore
import app.country.ServerConfigStore
import free.vpn.unlimited.fast.ads.NativeFullscreenAdsActivity
import free.vpn.unlimited.fast.core.Core
import free.vpn.unlimited.fast.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import premium.PremiumStore

class AdsTest : AppTest() {
    /**
     * This is how many reports the server held before this test, so adReports counts only the
     * reports this test makes.
     */
    private var earlierReports = 0

    @Before
    fun loadConfigAndStartTheAds() {
        earlierReports = server.reports().size
        loadCitiesAndConfig()
        // The ad engine is an object that outlives each test's app: a premium change and back starts it afresh.
        PremiumStore.premiumData.value = true
        PremiumStore.premiumData.value = false
    }

    /**
     * The double bang makes a config without an ad section, or without the place, fail the test at
     * this call.
     */
    private fun item(place: String) = ServerConfigStore.getAdConfig()!!.findAdItem(place)!!

    private fun cached(place: String) = AdManager.getCachedAd(item(place))?.ad

    /**
     * This keeps only /report requests with the given event and ad_place, dropping the ones
     * recorded before this test.
     */
    private fun adReports(event: String, place: String) = server.reports().drop(earlierReports).filter {
        it.get("_path").asString == "/report" && it.get("event").asString == event && it.get("ad_place").asString == place
    }

    /** The class of the next activity that the activity, or the app, started. */
    private fun nextStarted(activity: Activity): String? =
        (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.component?.className

    /**
     * The title is checked only after the tag becomes a NativeAdTag within the wait, because &&
     * stops at a false left side.
     */
    private fun cardShown(container: FrameLayout) =
        waitFor { container.tag is NativeAdTag } && container.findViewById<TextView>(R.id.ad_native_title).text == "Test Ad"

    /**
     * The policy and language flags are set so the splash goes straight on. The test then gives it
     * up to 30 s to finish and checks that it started MainActivity.
     */
    private fun splashToMain() {
        agreePolicyAndChooseLanguage()
        val splash = launch(SplashActivity::class.java)
        assertTrue(waitFor(30) { splash.isFinishing })
        assertEquals(MainActivity::class.java.name, nextStarted(splash))
    }

    @Test
    fun initTurnsTheAdsOnAndTheMainScreenFillsEachPlaceFromItsSourceUntilPremium() {
        assertTrue(AdManager.adModeEnabled)
        assertTrue(AdManager.nativeCardState.value!!)
        launch(MainActivity::class.java)
        assertTrue(waitFor { listOf("start", "home", "enter").all { cached(it) != null } })
        assertTrue(cached("start") is AppOpenAdSource)
        assertTrue(cached("home") is NativeAdLoader)
        assertTrue(cached("enter") is NativeFullscreenAdLoader)
        assertTrue(waitFor { adReports("load", "start").isNotEmpty() })
        assertEquals("ca-app-pub-standin/open-start", adReports("load", "start").first().get("ad_place_id").asString)
        // Turning premium on switches ad mode off and drops the cached start ad at once, with no
        // wait.
        PremiumStore.premiumData.value = true
        assertFalse(AdManager.adModeEnabled)
        assertNull(cached("start"))
    }

    @Test
    fun theStartAdShowsThenTheMainScreen() {
        splashToMain()
        assertTrue(waitFor { adReports("show", "start").isNotEmpty() })
    }

    @Test
    fun theMapButtonShowsTheEnterAdWhoseSkipLeadsToTheMap() {
        // With Core marked connected, the click on the connected-node view goes through the enter
        // ad to the map, as the steps below check.
        Core.stateLiveData.value = true
        val main = launch(MainActivity::class.java)
        assertTrue(waitFor { cached("enter") != null })
        main.binding.vgConnectedNode.performClick()
        var ad: NativeFullscreenAdsActivity? = null
        // started creates the activity from the intent that main fired, so the ad screen runs as
        // Android would run it.
        assertTrue(waitFor { ad = started(main, NativeFullscreenAdsActivity::class.java); ad != null })
        val skip = ad!!.findViewById<TextView>(R.id.ad_native_skip)
        // The skip view is clicked only after its text reads the skip message, which can take up
        // to 10 s.
        assertTrue(waitFor(10) { skip.text == ad!!.getString(R.string.ad_skip_ads_msg) })
        skip.performClick()
        assertTrue(ad!!.isFinishing)
        // The finished ad activity is destroyed as Android would destroy it before the test waits
        // for the map screen, started from main.
        destroyFinished()
        assertTrue(waitFor { nextStarted(main) == MapsActivity::class.java.name })
        assertTrue(waitFor { adReports("show", "enter").isNotEmpty() })
    }

    @Test
    fun theLanguageAndReportScreensShowTheirNativeCard() {
        val report = launch(ReportActivity::class.java)
        assertTrue(cardShown(report.getBinding().flAdsContainer))
        val language = launch(LanguageActivity::class.java, Intent(app, LanguageActivity::class.java).putExtra("key_action_from", "action_from_start"))
        assertTrue(cardShown(language.binding.flAdsContainer))
    }

    @Test
    fun clicksAreCountedAndReportedAndAPlaceAtItsLimitShowsNothing() {
        val card = launch(ReportActivity::class.java).getBinding().flAdsContainer
        assertTrue(cardShown(card))
        // A count at the limit from more than a day ago starts again.
        cacheLongAgo("co_home", "3")
        // The stale count of 3 has restarted, so this click is reported for home and stored as 1.
        card.findViewById<View>(R.id.ad_native_call_to_action).performClick()
        assertTrue(waitFor { adReports("click", "home").isNotEmpty() })
        assertEquals("1", CacheStore.loadCacheItem("co_home", null, false)!!.data)
        // A fresh count of 3 for start puts that place at its limit, so the splash run shows no
        // start ad within 3 s.
        CacheStore.saveCacheItem("co_start", "3")
        splashToMain()
        assertFalse(waitFor(3) { adReports("show", "start").isNotEmpty() })
    }
}
