/*
 * Handles RevenueCat callbacks for the paywall screen, and the kind decides the action. Kinds 0
 * and 2 report a PurchasesError, and kind 1 rebuilds the adapter's items from the fetched
 * offerings. Any other kind takes CustomerInfo and hides the restore progress. Error reports and
 * the progress change are posted to the UI thread only while the activity is not finishing.
 */
package app.ui

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.Period
import free.vpn.unlimited.fast.App
import free.vpn.unlimited.fast.PaywallActivity
import free.vpn.unlimited.fast.R

class PaywallCallback(val activity: PaywallActivity, val kind: Int) : (Any?) -> Unit {
    /**
     * The value's runtime type must match the kind, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?) { when (kind) { 0 -> invoke(value as PurchasesError)
        1 -> { val offerings = value as Offerings; activity.adapter.apply {
        val current = offerings.current
        val list = items; list.clear()
        list.addAll(current?.availablePackages?.flatMap { pkg -> val product = pkg.product
            // The title comes from the billing period: one month gives the monthly string, and
            // three weeks gives every_weeks formatted with 3. A product without a period keeps its
            // own title, and a null current offering leaves the list empty.
            val title = product.period?.let { period -> App.context.let { context -> when (period.unit) {
                Period.Unit.DAY -> if (period.value == 1) context.getString(R.string.daily) else context.getString(R.string.every_days, period.value)
                Period.Unit.WEEK -> if (period.value == 1) context.getString(R.string.weekly) else context.getString(R.string.every_weeks, period.value)
                Period.Unit.MONTH -> if (period.value == 1) context.getString(R.string.monthly) else context.getString(R.string.every_months, period.value)
                Period.Unit.YEAR -> if (period.value == 1) context.getString(R.string.yearly) else context.getString(R.string.every_years, period.value)
                Period.Unit.UNKNOWN -> context.getString(R.string.unknown) } } } ?: product.title
            return@flatMap pkg.product.defaultOption?.let { listOf(PaywallOptionItem(title, it)) } ?: listOf(ProductItem(title, product)) } ?: emptyList<SelectableItem>())
        // The selection goes back to the first item even when the list is empty.
        selectedIndex = 0
        notifyDataSetChanged()
        notifyDataSetChanged() } }
        2 -> invoke(value as PurchasesError)
        else -> { value as CustomerInfo; if (!activity.isFinishing) activity.runOnUiThread { activity.binding.restoreProgress.visibility = android.view.View.GONE } } } }
    fun invoke(error: PurchasesError) { when (kind) {
        0 -> if (!activity.isFinishing) activity.runOnUiThread(PurchaseErrorRunnable(activity, error, 0))
        else -> if (!activity.isFinishing) activity.runOnUiThread(PurchaseErrorRunnable(activity, error, 1)) } } }
