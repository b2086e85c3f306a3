/*
 * Suspends the caller until the job completes, whether normally or by cancellation.
 */
package app.ui

import kotlinx.coroutines.Job

suspend fun JobAwaitLambda(job: Job) { job.join() }
