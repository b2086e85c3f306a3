/*
 * Forwards to the splash activity's move to its next screen.
 */
package app.ui

import free.vpn.unlimited.fast.SplashActivity

internal object SplashNavigationTask {
    suspend fun run(activity: SplashActivity) {
        activity.navigateNext()
    }
}
