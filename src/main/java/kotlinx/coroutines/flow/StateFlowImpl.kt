/*
 * Holds one conflated value that collectors observe. The setter stores the value under the lock,
 * then wakes collectors through their slots. The parity of sequence lets only one setter deliver
 * at a time. Each collector emits the current value, then swaps n4_2.m into its slot. It suspends
 * unless the slot held n4_2.n.
 */
package kotlinx.coroutines.flow

import com.google.android.gms.internal.measurement.n4_2

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.suspendCancellableCoroutine

class StateFlowImpl<T>(initialState: Any?) : AbstractSharedFlow<StateFlowSlot>(), Flow<T>, FlowCollector<T> {

    @Volatile
    private var _state: Any? = initialState

    // Odd while an update is delivering to the slots
    private var sequence = 0

    @Suppress("UNCHECKED_CAST")
    var value: T
        get() {
            val state = stateUpdater.get(this)
            // Null values are stored as the NULL sentinel; the setter maps null to NULL.
            return (if (state === NULL) null else state) as T
        }
        set(value) {
            val newState = value ?: NULL
            var curSequence = 0
            var curSlots: Array<StateFlowSlot?>? = null
            synchronized(this) {
                // Setting a value equal to the current one changes nothing and wakes no collector.
                if (stateUpdater.get(this) == newState) return
                stateUpdater.set(this, newState)
                curSequence = sequence
                // An even sequence means no delivery is running, so this caller delivers. For
                // example, sequence 4 becomes 5. A concurrent setter that sees 5 stores 7 and
                // returns. The deliverer then sees 7 instead of 5, rescans the slots, and finally
                // sets 8.
                if (curSequence and 1 == 0) {
                    curSequence++
                    sequence = curSequence
                    curSlots = slots
                } else {
                    // Another update is delivering; it will pick up this state
                    sequence = curSequence + 2
                    return
                }
            }
            while (true) {
                val slotsToNotify = curSlots
                if (slotsToNotify != null) {
                    for (slot in slotsToNotify) {
                        if (slot == null) continue
                        // Mark the slot pending, resuming its collector if it is suspended
                        while (true) {
                            // A null slot state means the slot is free, so there is nothing to
                            // notify.
                            val state = StateFlowSlot.stateUpdater.get(slot) ?: break
                            if (state === n4_2.n) break
                            if (state === n4_2.m) {
                                if (StateFlowSlot.stateUpdater.compareAndSet(slot, state, n4_2.n)) break
                            } else if (StateFlowSlot.stateUpdater.compareAndSet(slot, state, n4_2.m)) {
                                (state as CancellableContinuationImpl<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
                synchronized(this) {
                    // If sequence is unchanged, no update arrived during delivery. Making it even
                    // ends this caller's turn.
                    if (sequence == curSequence) {
                        sequence = curSequence + 1
                        return
                    }
                    curSlots = slots
                    curSequence = sequence
                }
            }
        }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override fun createSlot(): StateFlowSlot = StateFlowSlot()
    override fun e(): Array<StateFlowSlot?> = arrayOfNulls(2)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            // The NULL sentinel never equals null, so a first value of null is still emitted.
            var oldState: Any? = null // previously emitted state (null -- nothing emitted yet)
            // The loop starts by delivering the current value without waiting first
            while (true) {
                val newState = stateUpdater.get(this)
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    @Suppress("UNCHECKED_CAST")
                    collector.emit((if (newState === NULL) null else newState) as T)
                    oldState = newState
                }
                // Take the pending mark; without one, suspend until the next update
                val pending = StateFlowSlot.stateUpdater.getAndSet(slot, n4_2.m)!!
                if (pending !== n4_2.n) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!StateFlowSlot.stateUpdater.compareAndSet(slot, n4_2.m, cont)) {
                            cont.resume(Unit)
                        }
                    }
                }
            }
        } finally {
            // The slot is released on cancellation or when the collector throws.
            freeSlot(slot)
        }
    }

    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state")
    }
}
