/*
 * Refills the ad for the item from the given config, logs that the helper's position reloaded,
 * then runs the resume-gated init retry for the helper.
 */
package app.ads

import logging.Log2
import free.vpn.unlimited.fast.ads.NativeCardAdHelper
import free.vpn.unlimited.fast.core.ServerGlobalConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdReloadTask(
    private val config: ServerGlobalConfig,
    private val item: ServerGlobalConfig.Item,
    private val helper: NativeCardAdHelper
) {
    suspend operator fun invoke() {
        AdManager.checkFillAd(item, config)
        Log2.get().logInfo("reload '" + helper.position + "' completed!!")
        // Switches to the main dispatcher before the retry reads the activity's lifecycle state
        // and may start a load.
        withContext(
            context = Dispatchers.Main
        ) {
            AdInitRetryOnResume(helper)()
        }
    }
}
