package app.ui2

import flowops.StateBoundAd
import kotlinx.coroutines.flow.FlowCollector

/**
 * Asks for a read unless the current state is already loaded, then forwards
 * the store's state stream to [collector].
 */
suspend fun DataStoreHolder.stateSyncSuspend(collector: FlowCollector<Any?>) {
    val currentState = stateFlow.value
    // A loaded state needs no new read. Any other state queues a read request before the stream is
    // collected.
    if (currentState !is LoadedState) {
        events.offer(AdLoadingState(currentState))
    }
    val boundFlow = StateBoundAd(stateFlow, AdState(currentState, null), 1)
    DataFlow(boundFlow).collect(collector)
}
