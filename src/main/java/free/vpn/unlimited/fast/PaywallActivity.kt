/*
 * Sets up the paywall screen: it builds its binding, draws under a transparent status bar, shows
 * purchase items in a vertical list through the adapter, and wires five buttons to one listener
 * class told apart by an integer code. At creation it also asks RevenueCat to restore purchases
 * and to load offerings, and hands the offering results to two PaywallCallback objects, 0 and 1.
 */
package free.vpn.unlimited.fast

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.startup.AppFunctions
import app.ui2.ScreenBinder
import base.BaseActivity
import databinding.ActivityPaywallBinding
import app.ui.PaywallCallback
import app.ui.PaywallClickListener
import app.ui.PurchaseItemAdapter
import app.ui.SpacingDecoration
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.restorePurchasesWith

class PaywallActivity : BaseActivity() {

    /**
     * The binding is built on first access, which is the setContentView call in onCreate. The
     * binder's result is cast, so a binding of another type would throw ClassCastException there.
     */
    val binding: ActivityPaywallBinding by lazy { ScreenBinder(3, this)() as ActivityPaywallBinding }
    /**
     * Exposed as a plain public field with no getter.
     */
    @JvmField
    val adapter = PurchaseItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Transparent status bar with dark icons, content laid out behind it
        val statusBarColor: Int? = 0
        val lightStatusBar: Boolean? = true
        val fitsSystemWindows: Boolean? = false
        if (statusBarColor != null) {
            window.statusBarColor = statusBarColor
        }
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        if (lightStatusBar != null) {
            insetsController.isAppearanceLightStatusBars = lightStatusBar
        }
        // With the values above (true against false) this test fails, so the else branch runs: the
        // layout-fullscreen flag is set and the hide-navigation flag is cleared on the decor view.
        if (lightStatusBar != null && lightStatusBar == fitsSystemWindows) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } else {
            var flags = window.decorView.systemUiVisibility
            if (lightStatusBar != null) {
                flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            if (fitsSystemWindows != null) {
                flags = flags and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.inv()
            }
            window.decorView.systemUiVisibility = flags
        }

        val purchaseList = binding.purchaseList
        purchaseList.layoutManager = LinearLayoutManager(this)
        // Item spacing is 15 dp converted to pixels for this screen's density, for example 45 px
        // at density 3.0.
        purchaseList.addItemDecoration(
            SpacingDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    resources.displayMetrics
                ).toInt(),
                1
            )
        )
        purchaseList.adapter = adapter
        binding.closeButton.setOnClickListener(
            PaywallClickListener(
                this,
                1
            )
        )
        binding.restoreButton.setOnClickListener(
            PaywallClickListener(
                this,
                2
            )
        )
        binding.subscribeButton.setOnClickListener(
            PaywallClickListener(
                this,
                0
            )
        )
        binding.policyButton.setOnClickListener(PaywallClickListener(this, 4))
        binding.contactButton.setOnClickListener(PaywallClickListener(this, 3))
        // Only a success handler is passed, so a failed restore goes to the library's default
        // error handler.
        Purchases.sharedInstance.restorePurchasesWith(onSuccess = { AppFunctions.IGNORE_CUSTOMER_INFO(it) })
        // By position, the first callback is the error handler and the second is the success
        // handler.
        Purchases.sharedInstance.getOfferingsWith(
            PaywallCallback(
                this,
                0
            ), PaywallCallback(
                this,
                1
            )
        )
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
