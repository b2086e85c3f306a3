package free.vpn.unlimited.fast

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.binding.MainBinding
import app.dialog.QuitDialog
import app.ui.ConnectedStateUpdate
import app.ui.CoreStateCollector
import app.ui.DisconnectedStateUpdate
import app.ui.MainClickListener
import app.ui.MainScreenInit
import app.ui.ServerInfoUpdater
import app.ui.TimerUpdateLoop
import base.BaseActivity
import free.vpn.unlimited.fast.core.Core
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launch.LaunchSpec

/**
 * The main screen: the chosen node, the connect switch and the connection's state and time. Its parts are the
 * listeners and updates in app.ui.
 */
class MainActivity : BaseActivity() {
    lateinit var binding: MainBinding
    private var timerJob: Job? = null

    /** Asks for the VPN permission; once granted the connection starts, else the switch takes taps again. */
    @JvmField
    val vpnPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) startV2Ray() else binding.btnSwitch.isClickable = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenInit(this, 0)() as MainBinding
        setContentView(binding.root)
        binding.btnMenu.setOnClickListener(MainClickListener(this, 0))
        binding.btnSwitch.setOnClickListener(MainClickListener(this, 2))
        binding.vPremiumFlag.setOnClickListener(MainClickListener(this, 1))
        binding.vgCurrentNode.setOnClickListener(MainClickListener(this, 3))
        Core.nodeLiveData.observe(this) { ServerInfoUpdater(this, 1)(it) }
        Core.currentNode?.let { ServerInfoUpdater(this, 1)(it) }
        lifecycleScope.launch { CoreStateCollector(this@MainActivity) }
        onBackPressedDispatcher.addCallback(this) { QuitDialog().show(supportFragmentManager, "quit") }
    }

    /**
     * Shows the connected look while Core's state says connected, with the timer; a connection that ended while
     * the screen showed it gets the disconnected look back.
     */
    override fun onResume() {
        super.onResume()
        if (Core.stateLiveData.value == true) {
            lifecycleScope.launch { ConnectedStateUpdate(this@MainActivity, null).invoke(this, null) }
            timerJob = lifecycleScope.launch { TimerUpdateLoop(this, this@MainActivity) }
        } else if (binding.vgConnectedNode.visibility == View.VISIBLE) {
            lifecycleScope.launch { DisconnectedStateUpdate(this@MainActivity, null).invoke(this, null) }
        }
    }

    override fun onPause() {
        timerJob?.cancel()
        super.onPause()
    }

    fun setStatus(resId: Int) {
        binding.tvStatus.setText(resId)
    }

    /** Connects to the chosen node through the connecting screen. */
    fun startV2Ray() {
        val node = Core.currentNode ?: return
        startActivity(Intent(this, ConnectingActivity::class.java).putExtra("node_code", node.id))
    }

    companion object : LaunchSpec() {
        @JvmField
        val LAUNCH_SPEC: LaunchSpec = this
    }
}
