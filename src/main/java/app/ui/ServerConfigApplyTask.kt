/*
 * Hands the global config item and the whole config to the ad manager's fill check.
 */
package app.ui

import app.ads.AdManager
import free.vpn.unlimited.fast.core.ServerGlobalConfig

internal object ServerConfigApplyTask {
    suspend fun run(globalConfig: ServerGlobalConfig.Item, config: ServerGlobalConfig) {
        AdManager.checkFillAd(globalConfig, config)
    }
}
