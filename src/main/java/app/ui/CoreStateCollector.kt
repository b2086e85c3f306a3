/*
 * Passes each value of Core.fetchSemaphore to ResetConnectionUpdate for the activity.
 * collectLatest cancels an unfinished handler when a newer value arrives.
 */
package app.ui

import free.vpn.unlimited.fast.MainActivity
import free.vpn.unlimited.fast.core.Core
import kotlinx.coroutines.flow.collectLatest

suspend fun CoreStateCollector(activity: MainActivity) { Core.fetchSemaphore.collectLatest(ResetConnectionUpdate(activity, null) as suspend (Any) -> Unit) }
