/*
 * Suspends while AdRepository shows the fullscreen screen, passing the title, message, pending
 * intent, dismissible flag and callback through unchanged.
 */
package app.ads

import android.app.PendingIntent
import androidx.fragment.app.FragmentActivity
import n9.k_2

internal class ConnectIntentTask(
    private val fragmentActivity: FragmentActivity,
    private val title: String,
    private val message: String,
    private val intent: PendingIntent,
    private val dismissible: Boolean,
    private val callback: k_2
) {

    suspend operator fun invoke() {
        AdRepository.showFullscreen(fragmentActivity, title, message, intent, dismissible, callback)
    }
}
