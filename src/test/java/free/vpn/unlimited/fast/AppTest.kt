package free.vpn.unlimited.fast

import android.app.Activity
import android.content.Intent
import app.country.AppPrefs
import app.country.CacheStore
import app.network.refreshConfigCoroutine
import com.google.gson.JsonParser
import com.revenuecat.purchases.Purchases
import com.tencent.mmkv.MMKV
import free.vpn.unlimited.fast.core.Core
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import start.Host
import v2raycore.V2RayServiceManager
import java.util.concurrent.TimeUnit

/** The app in Robolectric as the start runs it, with the stand-in server; each test starts it afresh. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h720dp")
abstract class AppTest {
    lateinit var app: App
    lateinit var server: StandInServer
    private val activities = ArrayList<ActivityController<out Activity>>()

    @Before
    fun startHost() {
        app = RuntimeEnvironment.getApplication() as App
        AppPrefs.instances.clear()
        Host.prepare(app)
        server = StandInServer.start()
        server.setCityListCode(0)
        // A new start is not connected (the JVM, and so Core, lives on between the tests of a class).
        Core.stateLiveData.value = false
    }

    @After
    fun stopHost() {
        // The activities end with the test, so that nothing of theirs outlives it in the app's singletons.
        activities.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        V2RayServiceManager.stopV2rayPoint()
        Purchases.setStandInPaid(false)
    }

    /** Runs the main looper with the clock going, and lets background work run, until the condition holds. */
    fun waitFor(seconds: Long = 20, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return condition()
    }

    /** What the splash loads before the main screen: the city list and the config with the ads'. */
    fun loadCitiesAndConfig() {
        runBlocking { Core.loadCityList() }
        runBlocking { refreshConfigCoroutine(false) }
    }

    /** Stores the value in the cache as if it had been stored long ago, past every expiry. */
    fun cacheLongAgo(key: String, value: String) {
        CacheStore.saveCacheItem(key, value)
        val mmkv = CacheStore.mmkvDelegate.value as MMKV
        mmkv.encode(key, JsonParser.parseString(mmkv.decodeString(key)).asJsonObject.apply { addProperty("timestamp", 0) }.toString())
    }

    fun agreePolicyAndChooseLanguage() {
        AppPrefs.getDefault().prefs.edit().putBoolean("key_agree_policy", true).putBoolean("key_has_set_language", true).apply()
    }

    /** Runs the services that the app started, as Android would. */
    fun runStartedServices() {
        var intent: Intent?
        while (shadowOf(app).nextStartedService.also { intent = it } != null) {
            val cls = Class.forName(intent!!.component!!.className).asSubclass(android.app.Service::class.java)
            Robolectric.buildService(cls, intent).create().startCommand(0, 1)
        }
    }

    /** Starts the activity as Android would; it ends with the test. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { activities.add(it) }.get()

    /** Destroys the launched activities that finished, as Android would. */
    fun destroyFinished() = activities.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    /** The activity of that class that this one started, started as Android would. */
    fun <T : Activity> started(from: Activity, cls: Class<T>): T? {
        var intent: Intent?
        while (shadowOf(from).nextStartedActivity.also { intent = it } != null) {
            if (intent!!.component?.className == cls.name) return launch(cls, intent)
        }
        return null
    }
}
