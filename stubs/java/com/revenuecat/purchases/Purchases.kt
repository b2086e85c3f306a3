// Stand-in for the RevenueCat SDK (com.revenuecat.purchases:purchases), a billing service that is not rebuilt
// here. Its offerings come from the data file that the system property billing.offerings names (default
// stubs/billing/offerings.json), read on every call. It answers unpaid: a purchase does not complete and the
// customer has no entitlement, unless a test's own call to setStandInPaid(true) says otherwise.
package com.revenuecat.purchases

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.SubscriptionOption
import org.json.JSONObject
import java.io.File

/**
 * The code is a plain number here, where the SDK's PurchasesError carries a PurchasesErrorCode
 * enum.
 */
class PurchasesError(val code: Int, val message: String)

/**
 * Active entitlements map to names only; the SDK maps them to EntitlementInfo objects.
 */
class EntitlementInfos(val active: Map<String, String>)

class CustomerInfo(val originalAppUserId: String, val entitlements: EntitlementInfos)

class Package(val identifier: String, val product: StoreProduct)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?, val all: Map<String, Offering>)

fun interface UpdatedCustomerInfoListener {
    fun onReceived(customerInfo: CustomerInfo)
}

class PurchaseParams private constructor(val activity: Activity, val productId: String) {
    class Builder private constructor(private val activity: Activity, private val productId: String) {
        constructor(activity: Activity, storeProduct: StoreProduct) : this(activity, storeProduct.id)
        constructor(activity: Activity, subscriptionOption: SubscriptionOption) : this(activity, subscriptionOption.id)

        fun build() = PurchaseParams(activity, productId)
    }
}

class Purchases private constructor() {
    private val main = Handler(Looper.getMainLooper())

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            value?.let { listener -> main.post { listener.onReceived(customerInfo()) } }
        }

    fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        main.post {
            try {
                onSuccess(readOfferings())
            } catch (e: Exception) {
                onError(PurchasesError(2, "The offerings could not be read: ${e.message}"))
            }
        }
    }

    fun purchase(params: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit, onSuccess: (StoreTransaction?, CustomerInfo) -> Unit) {
        main.post {
            if (!paid) {
                onError(PurchasesError(6, "The purchase was not completed: the store answered unpaid."), false)
            } else {
                val info = customerInfo()
                onSuccess(StoreTransaction("GPA.standin-" + System.currentTimeMillis(), listOf(params.productId), System.currentTimeMillis()), info)
                updatedCustomerInfoListener?.onReceived(info)
            }
        }
    }

    fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        // Never fails here, unlike the SDK, which reports store errors through onError.
        main.post { onSuccess(customerInfo()) }
    }

    private fun customerInfo() =
        CustomerInfo("\$RCAnonymousID:standin", EntitlementInfos(if (paid) mapOf("premium" to "premium") else emptyMap()))

    private fun readOfferings(): Offerings {
        val json = JSONObject(File(System.getProperty("billing.offerings", "stubs/billing/offerings.json")).readText())
        val offerings = json.getJSONObject("offerings")
        val all = offerings.keys().asSequence().associateWith { id ->
            val packages = offerings.getJSONObject(id).getJSONArray("packages")
            Offering(id, (0 until packages.length()).map { i ->
                val pkg = packages.getJSONObject(i)
                Package(pkg.getString("identifier"), product(pkg.getJSONObject("product")))
            })
        }
        return Offerings(all[json.optString("current")], all)
    }

    private fun product(p: JSONObject): StoreProduct {
        val phases = p.getJSONArray("phases")
        val pricingPhases = (0 until phases.length()).map { i ->
            val phase = phases.getJSONObject(i)
            PricingPhase(Period.create(phase.getString("period")), price(phase))
        }
        return StoreProduct(p.getString("id"), p.getString("title"), price(p), Period.create(p.getString("period")),
            SubscriptionOption(p.getString("id"), pricingPhases))
    }

    private fun price(o: JSONObject) = Price(o.getString("price"), o.getLong("amountMicros"), o.optString("currency", "USD"))

    companion object {
        @Volatile
        private var paid = false

        // Built on first use; the SDK instead throws here until Purchases.configure has been
        // called.
        @JvmStatic
        val sharedInstance: Purchases by lazy { Purchases() }

        /** For tests only: makes the store answer paid (true) or unpaid (false). */
        @JvmStatic
        fun setStandInPaid(value: Boolean) {
            paid = value
        }
    }
}
