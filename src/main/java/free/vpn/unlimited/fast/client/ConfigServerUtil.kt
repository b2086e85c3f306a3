/*
 * Gathers values used to talk to the config service. It provides a device id kept in CacheStore, a
 * config host read from MMKV with a built-in default, and request parameters from
 * AdReportParamsBuilder joined into a query string. It also decrypts DES-CBC payloads using a key
 * and IV from the native "core" library, which the init block loads before the external getters
 * are used, and hashes the app's first signing certificate.
 */
package free.vpn.unlimited.fast.client

import android.app.Application
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.adreport.AdReportParamsBuilder
import app.startup.AppFunctions
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Log2
import app.country.CacheStore
import free.vpn.unlimited.fast.App
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object ConfigServerUtil {
    init {
        try {
            System.loadLibrary("core")
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    private external fun getIv(): String

    @JvmStatic
    private external fun getKey(): String

    /**
     * A stored id is returned first. Otherwise ANDROID_ID is used, or a random UUID if that is
     * null or empty, with hyphens stripped and saved, so later calls return the same value. For
     * example, a 36-character UUID becomes 32 characters.
     */
    fun getDeviceId(): String {
        val localDeviceId = CacheStore.loadString("")
        if (localDeviceId != null) {
            return localDeviceId
        }
        val sessionDeviceId = Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)
        val deviceId = if (sessionDeviceId?.isNotEmpty() != true) UUID.randomUUID().toString() else sessionDeviceId
        val formatId = deviceId.replace("-", "")
        CacheStore.saveCacheItem("", formatId)
        return formatId
    }

    /**
     * MMKV.defaultMMKV is deferred until the first getMmkv call and then reused.
     */
    private val mmkvLazy = lazy { MMKV.defaultMMKV() }
    fun getMmkv(): MMKV = mmkvLazy.value

    // True when a file in the native library directory matches the decoded fragment
    @Suppress("MemberVisibilityCanBePrivate")
    val hasNativeFile = run {
        // Evaluated once when the object is first initialized. If listFiles returns null, the
        // result is false.
        val key = String(Base64.decode("", Base64.DEFAULT))
        val nativeLibraryDir = App.context.applicationInfo.nativeLibraryDir
        val file = File(nativeLibraryDir)
        val files = file.listFiles()?.any {
            it.name.contains(key)
        } ?: false
        files
    }

    /**
     * The builder runs on the IO dispatcher, and the caller resumes with its map, which may be
     * null.
     */
    suspend fun getApiConfig(): MutableMap<String, Any?>? {
        val map = withContext(Dispatchers.IO) {
            val client = AdReportParamsBuilder()
            return@withContext client.build()
        }
        return map
    }

    fun getConfigHost(): String {
        // A stored CONFIG_HOST value overrides the built-in default.
        return getMmkv().decodeString("CONFIG_HOST") ?: "https://config.service.example"
    }

    fun decrypt(decodeData: String): String? {
        return try {
            // The input must be Base64 without line wraps. Key and IV bytes come from the native
            // getters. Any failure, such as bad Base64, a bad key or bad padding, prints the stack
            // trace and yields null.
            val preResult = Base64.decode(decodeData, Base64.NO_WRAP)
            val secretKey = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(getKey().toByteArray()))
            val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(getIv().toByteArray()))
            return String(cipher.doFinal(preResult))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取App签名HASH
     */
    fun getAppSignatureHash(application: Application): String? {
        val pkgName = application.packageName
        try {
            val packageManager = application.packageManager
            val sign: Array<Signature>
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // API 28 and up reads signingInfo, and older releases read the deprecated
                // signatures field.
                val packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNING_CERTIFICATES)
                sign = packageInfo.signingInfo.apkContentsSigners
            } else {
                sign = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures
            }
            // "SHA" is SHA-1 in the standard providers. Only the first signer is hashed, and
            // trimming removes the newline that Base64.DEFAULT appends. The method returns null
            // when there are no signers or the lookup fails.
            val md = MessageDigest.getInstance("SHA")
            if (sign.size > 0) {
                md.update(sign[0].toByteArray())
                return Base64.encodeToString(md.digest(), Base64.DEFAULT).trim { it <= ' ' }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log2.get().warn("AppSignatureHash NameNotFoundException:$e")
        } catch (e: NoSuchAlgorithmException) {
            Log2.get().warn("AppSignatureHash NoSuchAlgorithmException:$e")
        }
        return null
    }

    suspend fun getApiConfigQuery(): String? {
        val configMap = getApiConfig()
        // Each map entry is encoded by QUERY_PARAM_ENCODER and the results are joined with "&". A
        // null map gives null.
        return configMap?.entries?.joinToString("&") { AppFunctions.QUERY_PARAM_ENCODER(it) as String }
    }
}
