/*
 * Tests the node picker, NodesDialogFragment, which @Before opens from MainActivity after loading
 * the city list into Core. Its adapter's displayItems hold two section headers, VipHeader and
 * DefaultHolder.INSTANCE, each followed by its node rows while that section is open. ids() maps
 * rows to node ids so the whole layout compares as one list. Header taps fold or open sections, a
 * free row becomes Core.currentNode and closes the picker, and a premium row opens the paywall.
 * The sticky header follows the section of the top visible row.
 */
package free.vpn.unlimited.fast

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.DefaultHolder
import app.ui.NodesDialogFragment
import app.ui.VipHeader
import free.vpn.unlimited.fast.core.Core
import kotlinx.coroutines.runBlocking
import model.SectionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class NodesTest : AppTest() {
    lateinit var main: MainActivity
    lateinit var picker: NodesDialogFragment

    /**
     * main and picker are set anew before each test.
     */
    @Before
    fun openPicker() {
        runBlocking { Core.loadCityList() }
        main = launch(MainActivity::class.java)
        main.binding.vgCurrentNode.performClick()
        // Waits until the picker exists and has items; the elvis to 0 keeps the check false while
        // the fragment or adapter is still null.
        assertTrue(waitFor { (main.supportFragmentManager.findFragmentByTag("nodes") as NodesDialogFragment?)?.adapter?.itemCount ?: 0 > 0 })
        picker = main.supportFragmentManager.findFragmentByTag("nodes") as NodesDialogFragment
    }

    /**
     * RecyclerView binds holders after layout, so this waits for the holder at the position; one
     * that never appears makes the !! throw.
     */
    private fun holder(position: Int) = picker.binding.rvNodes.let { list ->
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!
    }

    private fun ids() = picker.adapter.displayItems.map { if (it is SectionItem) it.id else it }

    /**
     * An id not displayed gives index -1, whose holder never appears.
     */
    private fun row(id: Int) = holder(picker.adapter.displayItems.indexOfFirst { it is SectionItem && it.id == id }).itemView

    @Test
    fun listShowsTheSectionsWithOnlyTheCurrentNodesOneOpen() {
        // On opening, only the free section holding the current node 1 is open; VIP nodes 4 and 5
        // are hidden and counted as 2 in the header.
        assertEquals(listOf(VipHeader, DefaultHolder.INSTANCE, 1, 2, 3, 6), ids())
        val vipHeader = holder(0).itemView
        assertEquals("VIP servers (2)", vipHeader.findViewById<TextView>(R.id.tv_name).text)
        // Node 1 is the saved node, so its row is checked.
        assertTrue(row(1).findViewById<android.widget.CheckBox>(R.id.iv_check_flag).isChecked)
    }

    @Test
    fun aHeaderTapFoldsAndOpensItsSection() {
        // Position 1 is the free header; tapping it folds rows 1, 2, 3 and 6, then tapping the VIP
        // header at 0 shows 4 and 5.
        holder(1).itemView.performClick()
        assertEquals(listOf(VipHeader, DefaultHolder.INSTANCE), ids())
        holder(0).itemView.performClick()
        assertEquals(listOf(VipHeader, 4, 5, DefaultHolder.INSTANCE), ids())
    }

    @Test
    fun aFreeNodeBecomesTheNodeAndClosesThePicker() {
        // Node 3 is free: choosing it sets Core.currentNode, dismisses the picker, and
        // MainActivity shows its city.
        row(3).performClick()
        assertEquals(3, Core.currentNode!!.id)
        assertTrue(waitFor { picker.isRemoving || !picker.isAdded })
        assertTrue(waitFor { main.binding.tvNodeName.text == "Frankfurt" })
    }

    @Test
    fun aPremiumNodeOpensThePaywallForAUserWhoIsNotPremium() {
        holder(0).itemView.performClick()
        // After the VIP section opens, node 4 is premium; for a non-premium user it opens
        // PaywallActivity, the current node stays 1 and the picker stays open.
        row(4).performClick()
        assertEquals(PaywallActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(1, Core.currentNode!!.id)
        assertFalse(picker.isRemoving)
    }

    /**
     * A 300 dp high screen shows only part of the list, so scrolling changes which row is at the
     * top.
     */
    @Test
    @Config(qualifiers = "w360dp-h300dp")
    fun theStickyHeaderIsTheSectionOfTheTopRow() {
        val list = picker.binding.rvNodes
        waitFor { list.childCount > 0 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // With both sections open the list holds 8 items: VIP header, 4, 5, free header, 1, 2, 3,
        // 6.
        waitFor { picker.adapter.displayItems.size == 8 && list.childCount >= 4 }
        val wrapper = picker.binding.flContentWrapper
        // Reads the name in the first child of the wrapper's header container, where the sticky
        // header is drawn.
        fun sticky() = (wrapper.headerContainerView!!.getChildAt(0)?.findViewById<TextView>(R.id.tv_name))?.text.toString()
        assertTrue(waitFor { sticky() == "VIP servers (2)" })
        // The last VIP row at the top: still the VIP section.
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(2, 0)
        assertTrue(waitFor { sticky() == "VIP servers (2)" })
        // The first free row at the top: the free section's header.
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(4, 0)
        assertTrue(waitFor { sticky() == "Free servers (4)" })
    }
}
