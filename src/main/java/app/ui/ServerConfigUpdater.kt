/*
 * Passes one config item with its config to the ad fill check.
 */
package app.ui

import app.ads.AdManager
import free.vpn.unlimited.fast.core.ServerGlobalConfig

suspend fun ServerConfigUpdater(
    item: ServerGlobalConfig.Item,
    config: ServerGlobalConfig,
) {
    AdManager.checkFillAd(item, config)
}
