/*
 * Receives RevenueCat purchase outcomes for a PaywallActivity held as target. A completed purchase
 * closes the activity, and an error shows its message in a short toast unless the user cancelled.
 * The two-argument invoke casts both arguments to suit the kind and returns null for unlisted
 * kinds.
 */
package app.ui

import android.widget.Toast
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import free.vpn.unlimited.fast.PaywallActivity

/**
 * kind 0 and 2 take purchase errors, 1 and 3 purchase results. The kinds that R8 merged in from
 * kotlinx.coroutines are in PurchaseResultHandlerLibrary.
 */
class PurchaseResultHandler(val kind: Int, val target: Any) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? { when (kind) { 0 -> return invoke(first as PurchasesError, second as Boolean)
        1 -> return invoke(first as StoreTransaction?, second as CustomerInfo)
        2 -> return invoke(first as PurchasesError, second as Boolean); 3 -> return invoke(first as StoreTransaction?, second as CustomerInfo)
        else -> return null } }
    /**
     * The transaction may be null and is not read, and both branches just finish the activity.
     */
    fun invoke(transaction: StoreTransaction?, info: CustomerInfo) { when (kind) { 1 -> (target as PaywallActivity).finish()
        else -> (target as PaywallActivity).finish() } }
    fun invoke(error: PurchasesError, userCancelled: Boolean) { when (kind) {
        0 -> if (!userCancelled) { Toast.makeText(target as PaywallActivity, error.message, Toast.LENGTH_SHORT).show() }
        else -> if (!userCancelled) { Toast.makeText(target as PaywallActivity, error.message, Toast.LENGTH_SHORT).show() } } } }
