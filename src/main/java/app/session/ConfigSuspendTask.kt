/*
 * Suspends until the holder's runner finishes executing the given config argument.
 */
package app.session

import config.ConfigArg

suspend fun runConfigTask(holder: TaskHolder, arg: ConfigArg) =
    holder.runner.execute(arg)
