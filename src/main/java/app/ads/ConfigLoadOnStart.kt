/*
 * Refills the item's ad from the stored ad config, and does nothing when none is stored.
 */
package app.ads

import app.country.ServerConfigStore
import free.vpn.unlimited.fast.core.Core
import free.vpn.unlimited.fast.core.ServerGlobalConfig

internal class ConfigLoadOnStart(
    private val item: ServerGlobalConfig.Item
) {

    suspend operator fun invoke() {
        // Referencing Core initializes that object first.
        Core
        ServerConfigStore.getAdConfig()?.let {
            AdManager.checkFillAd(item, it)
        }
    }
}
