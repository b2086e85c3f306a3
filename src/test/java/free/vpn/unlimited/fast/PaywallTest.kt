/*
 * Tests PaywallActivity, whose purchase list shows three plans from the offerings read at launch.
 * Each test first waits for the three rows, and selection sits in the adapter's selectedIndex,
 * starting at the first plan. One test points the billing.offerings system property at a missing
 * file to reach the error alert. Subscribing ends unpaid by default. After
 * Purchases.setStandInPaid(true) it ends paid, which must set Core.isPremium, turn AdManager's ad
 * mode off and finish the screen.
 */
package free.vpn.unlimited.fast

import android.view.View
import android.widget.TextView
import app.ads.AdManager
import com.revenuecat.purchases.Purchases
import free.vpn.unlimited.fast.core.Core
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class PaywallTest : AppTest() {
    /**
     * Rows are added after the offerings load, so every test waits for three children before
     * reading them.
     */
    private fun paywall(): PaywallActivity = launch(PaywallActivity::class.java).also { paywall ->
        assertTrue(waitFor { paywall.binding.purchaseList.childCount == 3 })
    }

    private fun row(paywall: PaywallActivity, index: Int) = paywall.binding.purchaseList.getChildAt(index)

    /**
     * Returns description first, then title: tv_desc holds the plan name and tv_title the price
     * line.
     */
    private fun texts(row: View) = listOf(R.id.tv_desc, R.id.tv_title).map { row.findViewById<TextView>(it).text.toString() }

    /**
     * Returns the latest dialog's message only while it is still showing, so a dismissed alert
     * counts as none.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun listsThePlansAndATapSelectsOne() {
        val paywall = paywall()
        assertEquals(listOf("Weekly", "3 days free, then $2.99/week"), texts(row(paywall, 0)))
        assertEquals(listOf("Monthly", "$7.99/month"), texts(row(paywall, 1)))
        assertEquals(listOf("Yearly", "$39.99/year"), texts(row(paywall, 2)))
        assertTrue(row(paywall, 0).isSelected)
        row(paywall, 2).performClick()
        // Selection changes after the click, so the test waits; the previous row must then lose
        // its selected state.
        assertTrue(waitFor { row(paywall, 2).isSelected })
        assertEquals(2, paywall.adapter.selectedIndex)
        assertFalse(row(paywall, 0).isSelected)
    }

    @Test
    fun offeringsThatCannotBeReadShowTheErrorInAnAlert() {
        val file = System.getProperty("billing.offerings")
        // The old value is put back in finally so later tests read the normal offerings.
        System.setProperty("billing.offerings", "stubs/billing/missing.json")
        try {
            val paywall = launch(PaywallActivity::class.java)
            assertTrue(waitFor { dialogMessage()?.startsWith("The offerings could not be read") == true })
            // The failure shows an alert starting with that text and leaves the list empty.
            assertEquals(0, paywall.adapter.itemCount)
        } finally {
            System.setProperty("billing.offerings", file)
        }
    }

    @Test
    fun buyingEndsUnpaidWithTheMessage() {
        val paywall = paywall()
        // With the default selection the purchase ends unpaid: a toast with the store's message,
        // the screen stays open and premium stays off.
        paywall.binding.subscribeButton.performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("The purchase was not completed: the store answered unpaid.", ShadowToast.getTextOfLatestToast())
        assertFalse(paywall.isFinishing)
        assertFalse(Core.isPremium)
    }

    @Test
    fun restoreFindsNothing() {
        val paywall = paywall()
        paywall.binding.restoreButton.performClick()
        // The progress shows at once on tap and hides when restoring ends; with nothing restored
        // no alert is shown.
        assertEquals(View.VISIBLE, paywall.binding.restoreProgress.visibility)
        assertTrue(waitFor { paywall.binding.restoreProgress.visibility == View.GONE })
        assertNull(dialogMessage())
        assertFalse(Core.isPremium)
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun aPaidPurchaseMakesTheUserPremiumAndTurnsTheAdsOff() {
        // Ad mode may turn on only after startup, so the test waits for it before checking that a
        // purchase turns it off.
        waitFor { AdManager.adModeEnabled }
        assertTrue(AdManager.adModeEnabled)
        val paywall = paywall()
        Purchases.setStandInPaid(true)
        // Row 1 is the monthly plan, selected before subscribing.
        row(paywall, 1).performClick()
        paywall.binding.subscribeButton.performClick()
        assertTrue(waitFor { paywall.isFinishing })
        assertTrue(Core.isPremium)
        assertFalse(AdManager.adModeEnabled)
    }

    @Test
    fun closeTermsAndPolicy() {
        val paywall = paywall()
        // The contact button opens the terms page and the policy button the policy page, each as
        // an intent with the page address as data.
        paywall.binding.contactButton.performClick()
        assertEquals("https://app.vendor.example/about/v-term", shadowOf(paywall).nextStartedActivity.dataString)
        paywall.binding.policyButton.performClick()
        assertEquals("https://app.vendor.example/about/v-policy", shadowOf(paywall).nextStartedActivity.dataString)
        paywall.binding.closeButton.performClick()
        assertTrue(paywall.isFinishing)
    }
}
