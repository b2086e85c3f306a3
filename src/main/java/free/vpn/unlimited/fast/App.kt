package free.vpn.unlimited.fast

import android.app.Application
import android.content.Context
import app.ads.AdManager
import app.startup.AppFunctions
import app.ui.CompositeLogger
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.UpdatedCustomerInfoListener
import com.tencent.mmkv.MMKV
import logging.LogForest
import premium.PremiumStore

/** The application: opens the stores, plants the log tree and prepares the ads, which follow the premium state. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        LogForest.plant(CompositeLogger(0))
        AdManager.application = this
        AdManager.preInitialized = true
        // true (premium) turns the ads off, false turns them on.
        PremiumStore.premiumData.observeForever { AppFunctions.AD_STATE_OBSERVER(it) }
        // The billing service tells the premium state: an active entitlement makes the user premium.
        Purchases.sharedInstance.updatedCustomerInfoListener = UpdatedCustomerInfoListener {
            PremiumStore.revenueId = it.originalAppUserId
            PremiumStore.premiumData.value = it.entitlements.active.isNotEmpty()
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmStatic
        val application: Application get() = instance

        @JvmStatic
        val context: Context get() = instance
    }
}
