/*
 * Runs the start-up screen: a progress view shows while continueStartup picks a path from the
 * stored policy flag. With the policy agreed, it preloads the "start" ad, keeps the splash up for
 * at least 2 s and waits at most 15 s from creation, then hands off to SplashInitTask. Otherwise
 * it preloads the "home" ad the same way and shows the policy panel, and onPolicyAgreed reruns
 * continueStartup. quickMode survives recreation through saved state.
 */
package free.vpn.unlimited.fast

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.country.AppPrefs
import app.country.ServerConfigStore
import app.ui.SplashInitTask
import app.ui2.ScreenBinder
import base.BaseActivity
import databinding.ActivitySplashBinding
import logging.Log2
import app.ui.PolicyLinkSpan
import app.ui.SplashClickListener
import free.vpn.unlimited.fast.language.LanguageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SplashActivity : BaseActivity() {
    val binding: ActivitySplashBinding by lazy { ScreenBinder(5, this)() as ActivitySplashBinding }

    /**
     * Set from elapsedRealtime in onCreate. That clock ignores wall-clock changes, so the 2 s and
     * 15 s windows measure real elapsed time.
     */
    var startTimeMillis = 0L
    var quickMode = false

    /** True while this start shows the policy panel: the start-up load then refreshes the ad config in the background. */
    var firstLaunch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.progress.visibility = View.VISIBLE
        binding.content.visibility = View.GONE
        // Back is swallowed while the splash is showing
        onBackPressedDispatcher.addCallback(this, true) { }

        startTimeMillis = SystemClock.elapsedRealtime()

        // Saved state comes first, so a recreated activity keeps the value written in
        // onSaveInstanceState. On a fresh start the launching intent's extras are read, and with
        // neither present quickMode stays false.
        val prefs = savedInstanceState ?: intent.extras
        if (prefs != null) {
            quickMode = prefs.getBoolean("quickMode", quickMode)
        }

        lifecycleScope.launch(Dispatchers.Main) {
            continueStartup()
        }
    }

    suspend fun continueStartup() {
        if (AppPrefs.getDefault().prefs.getBoolean("key_agree_policy", false)) {
            Log2.get().log("=config= ok,to main")
            val config = ServerConfigStore.getAdConfig()
            val item = config?.findAdItem("start")
            if (config != null && item != null) {
                // The preload runs in its own job, so the minimum-display delay below runs
                // alongside it rather than after it.
                val job = lifecycleScope.launch { AdManager.checkFillAd(item, config) }
                // Keep the splash visible for at least 2 seconds
                val remaining = 2000L - (SystemClock.elapsedRealtime() - startTimeMillis)
                // For example, 500 ms after creation remaining is 1500 and the coroutine waits
                // that long. Past 2000 ms it is zero or less, and there is no wait.
                if (remaining > 0L) {
                    delay(remaining)
                }
                // Wait for the preload job until 15 seconds after start at most
                val timeout = 15000L - (SystemClock.elapsedRealtime() - startTimeMillis)
                // At 2000 ms the timeout is 13000. Once 15 s have passed the timeout is zero or
                // less, and the block returns null at once. A timeout ends only the join, so the
                // preload job keeps running in the lifecycle scope.
                withTimeoutOrNull(timeout) { job.join() }
                SplashInitTask.run(this)
                return
            }
            SplashInitTask.run(this)
            return
        }

        firstLaunch = true
        val config = ServerConfigStore.getAdConfig()
        val item = config?.findAdItem("home")
        // A clean first start has no ad config yet: the panel shows without the preload.
        if (config != null && item != null) {
            val job = lifecycleScope.launch { AdManager.checkFillAd(item, config) }
            val remaining = 2000L - (SystemClock.elapsedRealtime() - startTimeMillis)
            if (remaining > 0L) {
                delay(remaining)
            }
            val timeout = 15000L - (SystemClock.elapsedRealtime() - startTimeMillis)
            withTimeoutOrNull(timeout) { job.join() }
        }

        // Policy not yet accepted: show the policy panel
        binding.content.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        binding.agreeButton.setOnClickListener(SplashClickListener(this, 1))
        val strPrivacyPolicy = getString(R.string.privacy_policy)
        val detailText = getString(R.string.privacy_detail_text, strPrivacyPolicy)
        // The span starts at the first occurrence of the policy name inside the formatted detail
        // text and runs for the length of that name.
        val start = detailText.indexOf(strPrivacyPolicy)
        val end = strPrivacyPolicy.length + start
        val color = ContextCompat.getColor(this, R.color.white)
        val builder = SpannableStringBuilder(detailText)
        builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.setSpan(PolicyLinkSpan(this), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val detailsView: TextView = findViewById(R.id.btn_for_details)
        // LinkMovementMethod lets the TextView pass taps to clickable spans in its text. Without
        // it, the link text would not respond.
        detailsView.movementMethod = LinkMovementMethod.getInstance()
        detailsView.text = builder
        binding.disagreeButton.setOnClickListener(SplashClickListener(this, 0))
    }

    /** Once the policy is agreed, the loading view comes back and the start-up goes on through the load. */
    fun onPolicyAgreed() {
        binding.content.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.Main) {
            continueStartup()
        }
    }

    fun navigateNext() {
        val preferences = AppPrefs.getDefault().prefs
        if (!preferences.getBoolean("key_has_set_language", false)) {
            val i = Intent(this@SplashActivity, LanguageActivity::class.java)
            i.putExtra("key_action_from", "action_from_start")
            startActivity(i)
            // finish removes the splash, so going back from the language screen does not return
            // here.
            finish()
            return
        }

        // In quick mode no follow-up intent is given to the ad call. Otherwise MainActivity is
        // wrapped in an immutable PendingIntent with request code 0; Android 12 and later require
        // a mutability flag.
        val pendingIntent = if (quickMode) null else {
            Intent(this@SplashActivity, MainActivity::class.java).let {
                PendingIntent.getActivity(
                    this@SplashActivity,
                    0,
                    it,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
        AdManager.showFullscreen(
            this@SplashActivity,
            "start",
            "full_open",
            pendingIntent,
            true
        )
    }

    override fun onDestroy() {
        Log2.get().log(">>>on SplashDestroy")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log2.get().log("splash onNewIntent")
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the read in onCreate, so quickMode outlives configuration changes and process
        // death.
        outState.putBoolean("quickMode", quickMode)
    }
}
