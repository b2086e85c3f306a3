package app.ui

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * The kind of PurchaseResultHandler that R8 merged in from kotlinx.coroutines (a Flow's SafeCollector
 * context check). The app does not use it; it is kept out of the build.
 */
class PurchaseResultHandlerLibrary(val kind: Int, val target: Any) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? { when (kind) {
        else -> {
            // Verifies that an emission comes from the collector's own coroutine context
            var count = (first as Number).toInt()
            val element = second as CoroutineContext.Element
            val key = element.key
            val collectElement = (target as z9.q_2).A[key]
            // For a Job, walks up the parents from the emitting job until it reaches the
            // collector's job or a job of another type.
            if (key === Job) { val collectJob = collectElement as Job?
                var emissionParent: Job? = element as Job?
                while (true) {
                    if (emissionParent == null) break
                    if (emissionParent === collectJob || emissionParent !is aa.s_2) break
                    val handle = v9.i1_2.x.get(emissionParent as v9.i1_2) as v9.n_2?
                    if (handle != null) { emissionParent = handle.parent; continue }
                    emissionParent = null
                }
                // An emitting job that does not lead back to the collector's job means an emission
                // from another coroutine.
                if (emissionParent !== collectJob) {
                    throw IllegalStateException("Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of $emissionParent, expected child of $collectJob.\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'".toString()) }
                // Matching elements raise count, a Job only when the collector has one; a
                // different non-Job element sets Int.MIN_VALUE.
                if (collectJob != null) count++
            } else if (element !== collectElement) { count = Int.MIN_VALUE } else { count++ }
            return count } } }
