/*
 * Disconnects as soon as the screen is created. The core is stopped first, then a coroutine tied
 * to the screen runs ElapsedTimeCheck and DisconnectSuccessAnimator in that order.
 */
package free.vpn.unlimited.fast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.binding.DisconnectingBinding
import app.ui.DisconnectSuccessAnimator
import app.ui.DisconnectingScreenInit
import app.ui.ElapsedTimeCheck
import base.BaseActivity
import kotlinx.coroutines.launch
import v2raycore.V2RayServiceManager

/** Stops the VPN core (its shutdown ends the service), reports the session's duration and plays the success animation. */
class DisconnectingActivity : BaseActivity() {
    lateinit var binding: DisconnectingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DisconnectingScreenInit(this, 0)() as DisconnectingBinding
        setContentView(binding.root)
        // The empty back callback keeps the user on this screen while it disconnects.
        onBackPressedDispatcher.addCallback(this) { }
        V2RayServiceManager.stopV2rayPoint()
        // lifecycleScope cancels this coroutine if the screen is destroyed. If the user leaves
        // early, the animator may never run.
        lifecycleScope.launch {
            ElapsedTimeCheck()
            DisconnectSuccessAnimator(this@DisconnectingActivity)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DisconnectingActivity::class.java))
        }
    }
}
