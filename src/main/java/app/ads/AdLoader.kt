package app.ads

import android.content.Context
import android.content.pm.ApplicationInfo
import com.tencent.mmkv.MMKV
import free.vpn.unlimited.fast.App

/**
 * The install data that the ads and their reports use: where the app was installed from (INSTALL_REFER, sent with
 * every report) and whether the ads run in sandbox mode, which a debuggable build does.
 */
object AdLoader {
    @JvmStatic
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    /** Records the installer of the app once. */
    @JvmOverloads
    fun load(context: Context = App.context) {
        if (mmkv.decodeString("INSTALL_REFER") == null) {
            mmkv.encode("INSTALL_REFER", context.packageManager.getInstallerPackageName(context.packageName) ?: "")
        }
    }

    @JvmStatic
    fun isSandbox(): Boolean = App.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
