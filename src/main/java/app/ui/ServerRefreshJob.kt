/*
 * Suspends the caller until the given job has completed.
 */
package app.ui

import kotlinx.coroutines.Job

suspend fun ServerRefreshJob(job: Job) {
    job.join()
}
