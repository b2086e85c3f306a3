/*
 * Runs ServerConfigIoTask for the item and config on the IO dispatcher and suspends the caller
 * until it finishes.
 */
package app.ads

import free.vpn.unlimited.fast.core.ServerGlobalConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ServerConfigUpdateTask(
    private val config: ServerGlobalConfig,
    private val item: ServerGlobalConfig.Item,
    private val placeId: String
) {

    suspend operator fun invoke() {
        withContext(
            context = Dispatchers.IO
        ) {
            ServerConfigIoTask(item, config)()
        }
    }
}
