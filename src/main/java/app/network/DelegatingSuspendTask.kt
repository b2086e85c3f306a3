/*
 * Runs the given suspend block once and returns when it finishes.
 */
package app.network

suspend fun delegatingSuspendTask(block: suspend () -> Unit) {
    block.invoke()
}
