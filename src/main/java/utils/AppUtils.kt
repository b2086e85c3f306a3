package utils

import android.content.Context
import free.vpn.unlimited.fast.R

/** The images of the server lists: a country's flag and a ping's signal strength. */
object AppUtils {
    /** The flag of a country code (e.g. "US" gives ic_flag_us), or the unknown flag for a code without one. */
    @JvmStatic
    fun getFlagResId(context: Context, country: String?): Int {
        val id = context.resources.getIdentifier("ic_flag_" + country.orEmpty().lowercase(), "drawable", context.packageName)
        return if (id != 0) id else R.drawable.ic_flag_unknown
    }

    /**
     * The signal of a ping in ms: under 200 strong, under 500 good, under 1000 weak, else none (1000 is the ping
     * of a server that did not answer). The lists and the main screen's card use the same images.
     */
    @JvmStatic
    fun getSignalResId(context: Context, delay: Int, inList: Boolean): Int = when {
        delay < 200 -> R.drawable.ic_signal_3
        delay < 500 -> R.drawable.ic_signal_2
        delay < 1000 -> R.drawable.ic_signal_1
        else -> R.drawable.ic_signal_0
    }
}
