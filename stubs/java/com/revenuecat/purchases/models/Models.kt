// Stand-in for the RevenueCat SDK's models (com.revenuecat.purchases:purchases, a billing service that is not
// rebuilt here); see Purchases.kt. Only the members that the app calls.
package com.revenuecat.purchases.models

/** A billing period such as P1W (one week) or P3M (three months). */
class Period(val value: Int, val unit: Unit, val iso8601: String) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

    companion object {
        /** Reads an ISO 8601 period of one unit: P3D, P1W, P1M, P1Y. */
        fun create(iso8601: String): Period {
            val match = Regex("P(\\d+)([DWMY])").matchEntire(iso8601) ?: return Period(0, Unit.UNKNOWN, iso8601)
            val unit = when (match.groupValues[2]) {
                "D" -> Unit.DAY
                "W" -> Unit.WEEK
                "M" -> Unit.MONTH
                else -> Unit.YEAR
            }
            return Period(match.groupValues[1].toInt(), unit, iso8601)
        }
    }
}

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

/** One phase of a subscription: a price for a billing period (a free trial has the amount 0). */
class PricingPhase(val billingPeriod: Period, val price: Price)

class SubscriptionOption(val id: String, val pricingPhases: List<PricingPhase>) {
    val freePhase: PricingPhase? get() = pricingPhases.firstOrNull { it.price.amountMicros == 0L }
}

class StoreProduct(
    val id: String,
    val title: String,
    val price: Price,
    val period: Period?,
    val defaultOption: SubscriptionOption?,
)

class StoreTransaction(val orderId: String, val productIds: List<String>, val purchaseTime: Long)
