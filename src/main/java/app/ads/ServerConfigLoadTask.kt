/*
 * Suspends while AdRepository refills the ad for the item from the given server config.
 */
package app.ads

import free.vpn.unlimited.fast.core.ServerGlobalConfig

internal class ServerConfigLoadTask(
    private val item: ServerGlobalConfig.Item,
    private val config: ServerGlobalConfig
) {

    suspend operator fun invoke() {
        AdRepository.checkFillAd(item, config)
    }
}
