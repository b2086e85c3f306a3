/*
 * Exercises MainActivity against the city list that @Before loads into Core. Tests set Core state
 * (stateLiveData, CONNECT_TIME in mmkv, the saved node) before or after launch. They then read
 * what the activity shows, or which activity it started next through the Robolectric shadow. A
 * connect goes through VPN consent when prepare returns an intent, and a node change on the main
 * screen starts a new connection.
 */
package free.vpn.unlimited.fast

import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialog.DisconnectDialog
import app.dialog.QuitDialog
import app.ui.NodesDialogFragment
import free.vpn.unlimited.fast.core.Core
import kotlinx.coroutines.runBlocking
import model.SectionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

class MainTest : AppTest() {
    @Before
    fun loadCities() {
        runBlocking { Core.loadCityList() }
        // A null prepare result means consent is already granted, so the switch starts
        // ConnectingActivity at once; connectAsksForTheVpnConsentFirst overrides this.
        ShadowVpnService.setPrepareResult(null)
    }

    private fun main() = launch(MainActivity::class.java)

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the activity started
     * after the previous check.
     */
    private fun nextClass(activity: MainActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun showsTheSavedNodeDisconnected() {
        val main = main()
        // The saved node is New York, with no VIP icon and the timer hidden while disconnected.
        waitFor { main.binding.tvNodeName.text == "New York" }
        assertEquals("New York", main.binding.tvNodeName.text)
        assertEquals(View.GONE, main.binding.iconVip.visibility)
        assertEquals(main.getString(R.string.status_not_connect), main.binding.tvStatus.text)
        assertEquals(View.INVISIBLE, main.binding.tvConnTime.visibility)
    }

    @Test
    fun connectedStateShowsTheConnectedLookAndTheTimer() {
        // 3,725,000 ms is 1 h 2 min 5 s, so the timer reads 01:02:05 plus the few seconds the test
        // takes; only the prefix 01:02:0 is compared.
        Core.mmkv.encode("CONNECT_TIME", SystemClock.elapsedRealtime() - 3_725_000)
        // Set before launch, so the activity must draw the connected look from the current state.
        Core.stateLiveData.value = true
        val main = main()
        assertTrue(waitFor { main.binding.tvConnTime.text.startsWith("01:02:0") })
        assertEquals(main.getString(R.string.status_connected), main.binding.tvStatus.text)
        assertEquals(View.VISIBLE, main.binding.vgConnectedNode.visibility)
        assertEquals("New York ➤", main.binding.tvConnectedNodeName.text)
        // The switch now asks to disconnect.
        main.binding.btnSwitch.performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("DisconnectDialog") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("DisconnectDialog") as DisconnectDialog
        dialog.binding!!.tvDisconnect.performClick()
        // Confirming in the dialog starts DisconnectingActivity and sets stateLiveData to false at
        // once, and the status text follows.
        assertEquals(DisconnectingActivity::class.java.name, nextClass(main))
        assertFalse(Core.stateLiveData.value!!)
        assertEquals(main.getString(R.string.status_not_connect), main.binding.tvStatus.text)
    }

    @Test
    fun buttonsOpenSettingsPaywallNodePickerAndConnect() {
        val main = main()
        main.binding.btnMenu.performClick()
        assertEquals(SettingActivity::class.java.name, nextClass(main))
        main.binding.vPremiumFlag.performClick()
        assertEquals(PaywallActivity::class.java.name, nextClass(main))
        main.binding.vgCurrentNode.performClick()
        // The picker is the dialog fragment tagged nodes; it is dismissed before the switch is
        // tried.
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag("nodes") is NodesDialogFragment })
        (main.supportFragmentManager.findFragmentByTag("nodes") as DialogFragment).dismiss()
        main.binding.btnSwitch.performClick()
        val connecting = shadowOf(main).nextStartedActivity
        assertEquals(ConnectingActivity::class.java.name, connecting.component!!.className)
        // Disconnected, with consent granted, the switch connects the saved node, id 1.
        assertEquals(1, connecting.getIntExtra("node_code", 0))
    }

    @Test
    fun connectAsksForTheVpnConsentFirst() {
        // A non-null prepare result means consent is missing, so the switch must first start that
        // intent for a result.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        val main = main()
        main.binding.btnSwitch.performClick()
        val consent = shadowOf(main).nextStartedActivityForResult
        assertEquals("android.net.vpn.PREPARE", consent.intent.action)
        // The switch stays unclickable while the consent answer is pending.
        assertFalse(main.binding.btnSwitch.isClickable)
        // Answering RESULT_OK lets the activity continue to ConnectingActivity.
        shadowOf(main).receiveResult(consent.intent, android.app.Activity.RESULT_OK, null)
        assertEquals(ConnectingActivity::class.java.name, nextClass(main))
    }

    @Test
    fun backShowsTheQuitDialogWhoseExitMovesTheAppBack() {
        val main = main()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag("quit") != null })
        val quit = main.supportFragmentManager.findFragmentByTag("quit") as QuitDialog
        assertNotNull(quit.binding)
        // The exit text is found by id inside the dialog's background view.
        quit.binding!!.background.findViewById<View>(R.id.tv_exit).performClick()
        // Exit moves the task back instead of finishing the activity, and the dialog is then
        // removed.
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag("quit") == null })
    }

    @Test
    fun choosingAnotherNodeReconnects() {
        val main = main()
        // Saving another node while the main screen is shown must, with no tap, start
        // ConnectingActivity for id 2 and update the shown name.
        Core.saveNode(SectionItem(id = 2, country = "GB", city = "London", testUrl = "node-gb.standin.test"))
        assertTrue(waitFor { shadowOf(main).peekNextStartedActivity() != null })
        val reconnect = shadowOf(main).nextStartedActivity
        assertEquals(ConnectingActivity::class.java.name, reconnect.component!!.className)
        assertEquals(2, reconnect.getIntExtra("node_code", 0))
        assertTrue(waitFor { main.binding.tvNodeName.text == "London" })
    }
}
