/*
 * Wraps a one-argument function as a LiveData Observer that passes each change straight to that
 * function, whatever its kind. Equality and hashing follow the wrapped function, so two wrappers
 * of one callback compare equal.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(val kind: Int, val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback
    override fun onChanged(value: Any?) { when (kind) { 0 -> callback(value)
        else -> callback(value) } }
    /**
     * Any other object that is both an Observer and a FunctionAdapter with an equal delegate
     * counts as equal, whatever its class.
     */
    override fun equals(other: Any?): Boolean = when (kind) {        1 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        0 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate() }
    override fun hashCode(): Int = when (kind) { 0 -> callback.hashCode(); else -> callback.hashCode() } }
