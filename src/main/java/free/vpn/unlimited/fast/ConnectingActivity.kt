package free.vpn.unlimited.fast

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.country.ServerConfigStore
import app.ui.ConnectingDelayTask
import app.ui.ConnectingLayoutFactory
import app.ui.ConnectionCheckTask
import app.ui.FinishOnAnimationListener
import app.ui.ProxyLatencyCheck
import app.ui.ProxyStartTask
import app.ui.VpnStartTask
import app.ui.connectFlow
import base.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import databinding.ActivityConnectingBinding
import free.vpn.unlimited.fast.client.NodeClient
import free.vpn.unlimited.fast.core.Core
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import v2raycore.V2RayServiceManager

/**
 * Connects to the chosen city: fetches its nodes, starts the VPN service and checks the tunnel through the core's
 * SOCKS port; on success the app counts as connected and moves on to the map, else it retries, then gives up.
 */
class ConnectingActivity : BaseActivity() {
    lateinit var binding: ActivityConnectingBinding
    lateinit var animationView: LottieAnimationView

    @JvmField
    var retryCount = 0

    /** How long the connect flow waits for the "enter" ad to load. */
    val maxAdWaitMillis = 5000L
    private var nodeCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConnectingLayoutFactory(this, 1)() as ActivityConnectingBinding
        setContentView(binding.root)
        animationView = binding.lottieView
        animationView.setAnimation("lottie_connecting.json")
        animationView.repeatCount = -1
        animationView.playAnimation()
        // Back is swallowed while connecting.
        onBackPressedDispatcher.addCallback(this) { }
        nodeCode = intent.getIntExtra("node_code", 0)
        lifecycleScope.launch { connect() }
    }

    /** One attempt: the chosen city's nodes (fetched again), the service, and the tunnel check. */
    private suspend fun connect() {
        ServerConfigStore.saveNodeList(emptyList<Any>())
        VpnStartTask.run(nodeCode, this)
        if (isFinishing) return
        // The service starts the core in its own time: the tunnel is checked once the core runs.
        withTimeoutOrNull(CORE_START_MILLIS) { while (!V2RayServiceManager.v2rayPoint.isRunning) delay(100) }
        val config = ServerConfigStore.getAdConfig()
        val rate = ProxyLatencyCheck.run(lifecycleScope, 5000L, config?.test_urls ?: emptyList())
        if (rate >= (config?.success_rate ?: 0.0)) onConnected() else ConnectingDelayTask.run(this)
    }

    private suspend fun onConnected() {
        Core.mmkv.encode("CONNECT_TIME", SystemClock.elapsedRealtime())
        ServerConfigStore.getMmkv().encode("LAST_CITY", NodeClient.gson.toJson(Core.currentNode))
        Core.stateLiveData.value = true
        ConnectionCheckTask.run()
        connectFlow(this)
    }

    /** Another attempt with the core stopped, until the retries run out. */
    fun startV2RayRetry() {
        V2RayServiceManager.stopV2rayPoint()
        if (retryCount >= MAX_RETRIES) onConnectFailed() else lifecycleScope.launch { connect() }
    }

    /** Reports the failure, stops the core and returns to the main screen. */
    fun onConnectFailed() {
        ServerConfigStore.getFirstNode()?.let { lifecycleScope.launch { ProxyStartTask.run(it) } }
        V2RayServiceManager.stopV2rayPoint()
        finish()
    }

    companion object {
        const val MAX_RETRIES = 3
        const val CORE_START_MILLIS = 10_000L

        /** Plays the connected animation; at its end onEnd runs and the screen closes. */
        @JvmStatic
        fun updateAnimation(activity: ConnectingActivity, view: LottieAnimationView, onEnd: () -> Any) {
            view.setAnimation("lottie_success.json")
            view.repeatCount = 0
            view.addAnimatorListener(FinishOnAnimationListener(onEnd, activity, 0))
            view.playAnimation()
        }
    }
}
