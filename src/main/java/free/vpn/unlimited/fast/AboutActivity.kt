/*
 * Shows the about screen. onCreate builds the binding, sets its root as the content and gives each
 * of the four buttons an AboutClickListener, told apart by the numbers 0 to 3.
 */
package free.vpn.unlimited.fast

import android.os.Bundle
import app.ui.AboutClickListener
import app.ui2.ScreenBinder
import base.BaseActivity
import databinding.ActivityAboutBinding

/** About the app: its version, sharing it, and its policy and terms. */
class AboutActivity : BaseActivity() {
    lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setContentView and the listeners, because both read
        // its fields. A lateinit read before this line would throw.
        binding = ScreenBinder(2, this)() as ActivityAboutBinding
        setContentView(binding.root)
        binding.btnClose.setOnClickListener(AboutClickListener(this, 0))
        binding.btnShare.setOnClickListener(AboutClickListener(this, 1))
        binding.btnPrivacyPolicy.setOnClickListener(AboutClickListener(this, 2))
        binding.btnTerm.setOnClickListener(AboutClickListener(this, 3))
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
