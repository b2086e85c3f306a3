/*
 * Updates the main screen's current-server panel. Kind 0 takes a Boolean and greys the panel out
 * when it is false. Any other kind takes a server item and shows its flag, city, signal icon and
 * premium badge.
 */
package app.ui

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import model.SectionItem as Server
import free.vpn.unlimited.fast.MainActivity
import utils.AppUtils

class ServerInfoUpdater(val activity: MainActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { val enabled = value as Boolean
                // A saturation of 0 makes the hardware layer draw in greyscale. When enabled, a
                // plain Paint without a filter replaces it, so the normal colours return.
                val paint = Paint(); if (!enabled) { paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().also { it.setSaturation(0f) }) }
                (activity.binding.vgCurrentNode).setLayerType(View.LAYER_TYPE_HARDWARE, paint) }
            else -> { val server = value as Server
                activity.binding.tvNodeIcon.setImageResource(AppUtils.getFlagResId(activity, server.country))
                activity.binding.tvNodeName.text = server.city
                activity.binding.ivSignal.setImageResource(AppUtils.getSignalResId(activity, server.delay, false))
                activity.binding.iconVip.visibility = if (server.premium) View.VISIBLE else View.GONE }
        }
    }
}
