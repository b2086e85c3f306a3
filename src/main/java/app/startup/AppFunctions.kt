/*
 * Bundles small callbacks chosen by an integer code. They return an empty list, Unit or null,
 * format a pricing phase, URL-encode a map entry as key=value, test a string for content, cast to
 * String, or switch ad support on and off. The ad switch changes shared AdManager state and needs
 * AdManager.preInitialized to be set first. Enabling runs only once until a disable call clears
 * the initialized flag.
 */
package app.startup

import app.ads.ActivityLifecycleTracker
import app.ads.AdInitListener
import app.ads.AdManager
import app.ui.PriceFormatter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.revenuecat.purchases.models.PricingPhase
import java.net.URLEncoder
import kotlin.jvm.internal.Lambda
import logging.Log2

// Several single-argument functions in one class; [int] selects which one runs.
class AppFunctions(
    @JvmField val int: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Encodes both parts as UTF-8 form data, so a space becomes '+' and '&' or '=' are
     * percent-escaped. For example, key "a b" with value 1 gives "a+b=1". A non-String key throws
     * ClassCastException, and a null value is encoded as the text "null".
     */
    fun formatEntry(entry: Map.Entry<*, *>): String {
                val key = entry.key as String
                val value = entry.value
                val encodedKey = URLEncoder.encode(key, "UTF-8")
                val encodedValue = URLEncoder.encode(value.toString(), "UTF-8")
                return "$encodedKey=$encodedValue"
    }

    /**
     * Codes without their own branch, such as 1, 2, 9 or 10, fall to the else branch, which
     * encodes a map entry the same way as code 5.
     */
    override fun invoke(p0: Any?): Any? {
        return when (int) {
            0 -> emptyList<Any?>()
            3 -> PriceFormatter.formatPrice(p0 as PricingPhase)
            4 -> Unit
            5 -> formatEntry(p0 as Map.Entry<*, *>)
            6 -> {
                val disableAds = p0 as Boolean
                // True tears ads down: cached fullscreen ads are dropped and the flags and native
                // card state are cleared, so a later false call initializes again.
                if (disableAds) {
                    Log2.logger().log("AdManager uninit")
                    AdManager.cachedFullscreenAds.clear()
                    AdManager.initialized = false
                    AdManager.adModeEnabled = false
                    AdManager.nativeCardState.value = false
                } else {
                    Log2.logger().log("AdManager init")
                    if (!AdManager.preInitialized) {
                        throw IllegalStateException("please call preInit(application) before init!!")
                    }
                    // Repeated enable calls do nothing here. The flag is set before any MobileAds
                    // call, so it stays true even if a later step throws.
                    if (!AdManager.initialized) {
                        AdManager.initialized = true
                        val testDevices = ArrayList<String>()
                        val ids = AdManager.testDeviceIds
                        testDevices.clear()
                        // A null testDeviceIds list leaves the list empty, so no test devices are
                        // configured.
                        if (ids != null) {
                            testDevices.addAll(ids)
                        }
                        // Sets the test device list before the SDK starts initializing.
                        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDevices).build())
                        MobileAds.initialize(AdManager.application, AdInitListener())
                        // The disable branch does not unregister callbacks, so each
                        // disable-then-enable cycle registers one more tracker.
                        AdManager.application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
                        AdManager.adModeEnabled = true
                        AdManager.nativeCardState.value = true
                    }
                }
                Unit
            }
            7 -> {
                // True only for a non-null string with at least one character; a string of spaces
                // counts as non-empty.
                val s = p0 as String?
                !(s == null || s.length == 0)
            }
            8 -> p0 as String
            11 -> null
            else -> formatEntry(p0 as Map.Entry<*, *>)
        }
    }

    /**
     * Shared instances for the codes in use; each one holds no state beyond its code.
     */
    companion object {
        @JvmField val NO_MIGRATIONS = AppFunctions(0)
        @JvmField val PRICING_PHASE_FORMATTER = AppFunctions(3)
        @JvmField val IGNORE_CUSTOMER_INFO = AppFunctions(4)
        @JvmField val QUERY_PARAM_ENCODER = AppFunctions(5)
        @JvmField val AD_STATE_OBSERVER = AppFunctions(6)
        @JvmField val NON_EMPTY_CHECK = AppFunctions(7)
        @JvmField val LINE_IDENTITY = AppFunctions(8)
    }
}
