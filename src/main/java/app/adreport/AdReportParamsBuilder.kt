/*
 * Gathers device, locale, install and app-state values into one string-keyed map for ad reporting.
 * build fills the map in sequence; only the country lookup suspends, running CountryResolver in a
 * child scope. Some lookups catch their own exceptions and store null or zero, so one failing
 * source keeps the rest. Any other Throwable aborts the build, is logged, and yields null instead
 * of a partial map.
 */
package app.adreport

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.ads.AdLoader
import app.country.CountryResolver
import app.device.DeviceInfo
import logging.Log2
import app.network.NetworkUtils
import free.vpn.unlimited.fast.App
import premium.PremiumStore
import com.google.android.gms.internal.measurement.o0_2
import free.vpn.unlimited.fast.client.ConfigServerUtil
import kotlinx.coroutines.coroutineScope
import java.util.Locale
import java.util.TimeZone

class AdReportParamsBuilder {
    suspend fun build(): MutableMap<String, Any?>? {
        val ctx = App.application
        val params = mutableMapOf<String, Any?>()
        try {
            params["datetime"] = System.currentTimeMillis()
            var simCountry: String? = null
            try {
                val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (tm != null && tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                    val sim = tm.networkCountryIso
                    if (!TextUtils.isEmpty(sim) && sim.length == 2) {
                        simCountry = sim.uppercase(Locale.ENGLISH)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            params["simcountry"] = simCountry
            params["isp"] = o0_2.O.p(ctx)
            // coroutineScope returns only after the resolver and anything it launches in that
            // scope finish, so country is set before ipcountry is read.
            params["country"] = coroutineScope { CountryResolver(ctx).invoke(this) }
            params["ipcountry"] = o0_2.O.q(ctx)
            params["local"] = try { Locale.getDefault().country } catch (e: Throwable) { null }
            params["lang"] = Locale.getDefault().language
            params["timezone"] = TimeZone.getDefault().id
            val installPackageManager = ctx.packageManager
            // A failed package lookup falls back to 0L, so these fields hold "0" rather than null;
            // both times are stored as decimal strings.
            params["first_install_time"] = try { installPackageManager.getPackageInfo(ctx.packageName, 0).firstInstallTime } catch (e: Exception) { e.printStackTrace(); 0L }.toString()
            val updatePackageManager = ctx.packageManager
            params["last_update_time"] = try { updatePackageManager.getPackageInfo(ctx.packageName, 0).lastUpdateTime } catch (e: Exception) { e.printStackTrace(); 0L }.toString()
            params["phone_model"] = Build.MODEL
            params["network_type"] = DeviceInfo.getNetworkType(ctx)
            params["phone_sdk"] = Build.VERSION.SDK_INT.toString()
            params["pk"] = "free.vpn.unlimited.fast"
            params["uuid"] = ConfigServerUtil.getDeviceId()
            params["ver"] = 234
            params["sig_hash"] = ConfigServerUtil.getAppSignatureHash(ctx)
            params["install_refer"] = AdLoader.mmkv.decodeString("INSTALL_REFER")
            params["last_ad"] = ConfigServerUtil.getMmkv().decodeLong("last_ad").toString()
            // This is 1 only when the value is exactly true, so null or not-yet-loaded reports 0.
            params["is_vip"] = if (PremiumStore.premiumData.value == true) 1 else 0
            params["is_vpn"] = if (NetworkUtils.isVpnActive(ctx)) 1 else 0
            params["revenue_id"] = PremiumStore.revenueId
            params["so"] = ConfigServerUtil.hasNativeFile
            return params
        } catch (e: Throwable) {
            Log2.get().error(e, "create report params failed:" + e.message)
            return null
        }
    }
}
