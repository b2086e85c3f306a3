/*
 * One class implements many single-method interfaces, and each companion instance stands for one
 * of those roles. Instances hold no fields of their own, so the only shared state is the
 * reflection cache in the companion. The View helpers look up a hidden field or method once, cache
 * it in companion fields and reuse it on later calls. The crypto methods convert between
 * serialized templates or keys and parameter or key objects, checking the type URL and the version
 * before building anything. Companion functions check a package's signing certificate against two
 * stored digests, build process details, open an HTTP GET, and widen a text deletion so that no
 * span of a given type is cut.
 */
package app.vpn.bridge

import adfailure.AdErrorFactory
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.z_2
import app.coroutine.ContextKey
import app.ui.HttpRequests
import com.google.android.gms.internal.ads.a51
import com.google.android.gms.internal.ads.b3_2
import com.google.android.gms.internal.ads.c2_2
import com.google.android.gms.internal.ads.c51
import com.google.android.gms.internal.ads.cm1
import com.google.android.gms.internal.ads.d5_2
import com.google.android.gms.internal.ads.e51
import com.google.android.gms.internal.ads.g81
import com.google.android.gms.internal.ads.gb1
import com.google.android.gms.internal.ads.h40
import com.google.android.gms.internal.ads.j31
import com.google.android.gms.internal.ads.j51
import com.google.android.gms.internal.ads.j71
import com.google.android.gms.internal.ads.jq0
import com.google.android.gms.internal.ads.k31
import com.google.android.gms.internal.ads.k51
import com.google.android.gms.internal.ads.l71
import com.google.android.gms.internal.ads.l91
import com.google.android.gms.internal.ads.m51
import com.google.android.gms.internal.ads.m_2
import com.google.android.gms.internal.ads.ma1
import com.google.android.gms.internal.ads.o41
import com.google.android.gms.internal.ads.p71
import com.google.android.gms.internal.ads.p_2
import com.google.android.gms.internal.ads.q31
import com.google.android.gms.internal.ads.qk
import com.google.android.gms.internal.ads.ql1
import com.google.android.gms.internal.ads.r51
import com.google.android.gms.internal.ads.r71
import com.google.android.gms.internal.ads.t_2
import com.google.android.gms.internal.ads.ti0
import com.google.android.gms.internal.ads.tv0
import com.google.android.gms.internal.ads.u31
import com.google.android.gms.internal.ads.uo
import com.google.android.gms.internal.ads.wn
import com.google.android.gms.internal.ads.x2_2
import com.google.android.gms.internal.ads.z10
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.z7_2
import common.Loggers
import common.ProcessDetails
import connection.ConnectionResponse
import crashreport.ProcessDetailsBuilder
import events.EventCallback
import free.vpn.unlimited.fast.client.ConfigServerUtil
import free.vpn.unlimited.fast.core.Core
import free.vpn.unlimited.fast.service.V2RayVpnService
import hooks.CleanupHook
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libv2ray.V2RayVPNServiceSupportsSet
import lookup.ValueLookup
import lottiejson.JsonStreamException
import lottiejson.JsonStreamReader
import lottieparser.JsonValueParser
import lottieparser.JsonValues
import measurement.FlagSource
import measurement.FlagSupplier
import org.json.JSONObject
import server.ServerNode
import sqlitedb.OpenHelper
import sqlitedb.OpenHelperConfig
import sqlitedb.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import tinkkey.CryptoKey
import tinkparams.CryptoParameters
import transport.TransportListener
import v2raycore.ServiceControl
import v2raycore.V2RayServiceManager
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Arrays

/**
 * Library code that R8 merged into VpnServiceBridge (ViewUtils, Tink, ExoPlayer, Lottie, Emoji2, Crashlytics,
 * SQLite, ad SDK internals). The app does not use it; it is kept out of the build.
 */
class VpnServiceBridgeLibrary : CleanupHook, OpenHelperFactory, m_2, t_2, h40, EventCallback, qk,
        c51, a51, o41, e51, cm1, FlagSupplier, FlagSource, TransportListener,
        ValueLookup, ContextKey, JsonValueParser {

    fun setViewFlags(view: View, flags: Int) {
        // viewFlagsLookupDone is set even when the field is missing, so a failed lookup is never
        // retried. After that, every call returns early on the null field.
        if (!viewFlagsLookupDone) {
            try {
                viewFlagsField = View::class.java
                    .getDeclaredField("mViewFlags")
                    .apply { isAccessible = true }
            } catch (e: java.lang.NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsLookupDone = true
        }
        val field = viewFlagsField ?: return
        try {
            // Bits under the mask are cleared and replaced by flags, and all other bits keep their
            // value. For example, old flags 0x5 with flags 0x8 give (0x5 and not 0xc) or 0x8,
            // which is 0x1 or 0x8, which is 0x9.
            val oldViewFlags = field.getInt(view)
            // 0xc covers the visibility bits that get replaced
            val updatedFlags = (oldViewFlags and 0xc.inv()) or flags
            field.setInt(view, updatedFlags)
        } catch (ignored: IllegalAccessException) {
        }
    }

    fun setViewFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Uses the same one-time lookup as setViewFlags, cached in setFrameMethod. When the method
        // is missing, every call does nothing.
        if (!setFrameLookupDone) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ).apply { isAccessible = true }
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            setFrameLookupDone = true
        }
        val method = setFrameMethod ?: return
        // An IllegalAccessException is ignored. An exception thrown inside setFrame is rethrown as
        // a RuntimeException that carries the original cause.
        try {
            method.invoke(view, left, top, right, bottom)
        } catch (e: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e.cause)
        }
    }

    /**
     * setEnabled, setActive and reset have empty bodies; calling them changes no state.
     */
    fun setEnabled(enabled: Boolean) {
    }

    fun setActive(active: Boolean) {
    }

    fun reset() {
    }

    /**
     * Returns the same array it was given and adds no filter.
     */
    fun getFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException for a package that is not installed. The signatures field
        // read from the result can be null, which is why the return type is nullable.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * The result of z7_2.x.get() is discarded. The Long from b8_2.K.a() is narrowed with toInt, so
     * a value outside the Int range wraps.
     */
    override fun get(): Any {
        z7_2.x.get()
        return (b8_2.K.a() as Long).toInt()
    }

    /**
     * Ignores both arguments and always returns null, even when a default value is passed.
     */
    override fun lookup(key: String?, defaultValue: String?): String? {
        return null
    }

    override fun cleanup() {
    }

    @Throws(GeneralSecurityException::class)
    override fun d(key: CryptoKey): Any {
        // The key must be an r51, or the cast throws ClassCastException.
        return l91(key as r51)
    }

    override fun create(config: OpenHelperConfig): OpenHelper {
        // Passes the config's fields straight to FrameworkOpenHelper. The casts are to nullable
        // types, so a null context, name or callback goes through unchanged.
        return FrameworkOpenHelper(
            config.context as Context?,
            config.name as String?,
            config.callback as androidx.appcompat.widget.z_2?,
            config.useNoBackup
        )
    }

    override fun f(uri: Uri, headers: Map<String, List<String>>): Array<p_2> {
        // Ignores uri and headers, and builds three new instances on every call.
        return arrayOf(b3_2(), c2_2(), x2_2())
    }

    override fun g(json: JSONObject): Any {
        return uo(json)
    }

    override fun i_5(item: Any?): Int {
        val codecInfo = item as ql1
        // Scores by the field a: 1 when it starts with OMX.google, 0 otherwise. For example,
        // OMX.google.aac gives 1 and OMX.qcom.aac gives 0.
        if (codecInfo.a.startsWith("OMX.google")) {
            return 1
        }
        return 0
    }

    @Throws(GeneralSecurityException::class)
    override fun j(serialization: m51): CryptoKey {
        val keySerialization = serialization as j51
        // Any other type URL throws IllegalArgumentException, not GeneralSecurityException, before
        // any bytes are parsed.
        if (keySerialization.a != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
        }
        try {
            // The parsed proto must report version 0. Parameters are assembled from it and from e,
            // and the key builder then gets those parameters, values read from the same proto, and
            // f.
            val protoKey = r71.y(keySerialization.c, ma1.b)
            if (protoKey.v() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = ti0()
            parametersBuilder.c(protoKey.z().n())
            parametersBuilder.y = u31.a(keySerialization.e)
            val parameters = parametersBuilder.e()
            val keyBuilder = jq0(22, 0)
            keyBuilder.x = parameters
            keyBuilder.y = tv0.c(protoKey.z().c())
            keyBuilder.z = keySerialization.f
            return keyBuilder.l()
        } catch (e: gb1) {
            throw GeneralSecurityException("Parsing AesGcmSivKey failed")
        }
    }

    @Throws(JsonStreamException::class)
    override fun parse(reader: JsonStreamReader, scale: Float): Any? {
        // Hands the reader and scale unchanged to JsonValues.parseScaled.
        return JsonValues.parseScaled(reader, scale)
    }

    /**
     * onIdle and onEvent ignore their input and do nothing.
     */
    override fun onIdle() {
    }

    override fun onEvent(code: Int, payload: Any?) {
    }

    @Throws(GeneralSecurityException::class)
    override fun n(parameters: CryptoParameters): k51 {
        val eaxParameters = parameters as k31
        // Builds a template for the AesEaxKey type URL. Its format carries ivSize from b and the
        // value a, and the template bytes are taken from the finished format.
        val templateBuilder = g81.v()
        templateBuilder.f("type.googleapis.com/google.crypto.tink.AesEaxKey")
        val formatBuilder = j71.w()
        val paramsBuilder = l71.w()
        val ivSize = eaxParameters.b
        paramsBuilder.d()
        l71.z(paramsBuilder.x as l71, ivSize)
        val eaxParams = paramsBuilder.b() as l71
        formatBuilder.d()
        j71.A(formatBuilder.x as j71, eaxParams)
        formatBuilder.d()
        j71.B(formatBuilder.x as j71, eaxParameters.a)
        templateBuilder.g((formatBuilder.b() as j71).c())
        val variant = eaxParameters.c
        val outputPrefixType: Int
        // Each of the three known variants maps to its own prefix number: j31.b to 2, j31.c to 5
        // and j31.d to 4. Any other variant throws GeneralSecurityException with the variant in
        // the message.
        if (j31.b == variant) {
            outputPrefixType = 2
        } else if (j31.c == variant) {
            outputPrefixType = 5
        } else {
            if (j31.d != variant) {
                throw GeneralSecurityException("Unable to serialize variant: $variant")
            }
            outputPrefixType = 4
        }
        templateBuilder.e(outputPrefixType)
        return k51.a(templateBuilder.b() as g81)
    }

    @Throws(GeneralSecurityException::class)
    override fun o(serialization: k51): CryptoParameters {
        val template = serialization.b
        // The type URL is checked first, and a wrong one throws IllegalArgumentException naming
        // it. A format that fails to parse, or whose version is not 0, throws
        // GeneralSecurityException.
        if (template.B() != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesGcmParameters.parseParameters: " + template.B()
            )
        }
        val format: p71
        try {
            format = p71.z(template.A(), ma1.b)
        } catch (e: gb1) {
            throw GeneralSecurityException("Parsing AesGcmParameters failed: ", e)
        }
        if (format.w() != 0) {
            throw GeneralSecurityException("Only version 0 parameters are accepted")
        }
        // The key size comes from the parsed format. Builder fields y and z are always set to 12
        // and 16, whatever the template holds. The variant comes from the template's z().
        val builder = wn(null as Any?)
        builder.Q(format.v())
        builder.y = 12
        builder.z = 16
        builder.A = q31.a(template.z())
        return builder.c0()
    }

    /**
     * Passes an error built with code 11 and two nulls to the listener. The listener must be a
     * z10, or the cast throws.
     */
    override fun i(listener: Any?) {
        (listener as z10).d(AdErrorFactory.create(11, null, null))
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Resolves both classes by name at run time. It returns the extractor's int constructor when
     * isAvailable() returns true and null otherwise. A missing class or method throws out of this
     * method.
     */
    override fun a(): Constructor<out p_2>? {
        if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                .invoke(null)) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(p_2::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        }
        return null
    }

    companion object {
        @JvmField
        var instance: VpnServiceBridgeLibrary? = null

        /**
         * The reflection caches are shared by every instance and written without synchronization,
         * so two threads may both run the same lookup.
         */
        @JvmField
        var setFrameMethod: Method? = null

        @JvmField
        var setFrameLookupDone: Boolean = false

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsLookupDone: Boolean = false

        /**
         * Each role is a separate instance, but with no instance fields they all behave the same;
         * only the interface a caller uses them through differs.
         */
        @JvmField
        val REPORTER = VpnServiceBridgeLibrary()

        @JvmField
        val OPEN_HELPER_FACTORY = VpnServiceBridgeLibrary()

        @JvmField
        val EXTRACTORS_FACTORY = VpnServiceBridgeLibrary()

        @JvmField
        val FLAC_CONSTRUCTOR_SUPPLIER = VpnServiceBridgeLibrary()

        @JvmField
        val AD_JSON_PARSER = VpnServiceBridgeLibrary()

        @JvmField
        val EVENT_CALLBACK = VpnServiceBridgeLibrary()

        // SHA-256 digests of the accepted signing certificates
        @JvmField
        val RELEASE_CERT_SHA256 = byteArrayOf(
            61, 122, 18, 35, 1, -102, -93, -99, -98, -96, -29, 67, 106, -73, -64, -119, 107, -5,
            79, -74, 121, -12, -34, 95, -25, -62, 63, 50, 108, -113, -103, 74
        )

        @JvmField
        val DEBUG_CERT_SHA256 = byteArrayOf(
            -110, -13, -34, 70, -83, 43, 97, 21, -44, 16, -54, -125, -28, -57, -125, -127, -7,
            17, 102, -69, 116, -121, -79, 43, -13, 120, 58, 55, -29, -108, 95, 83
        )

        @JvmField
        val AD_ERROR_CALLBACK = VpnServiceBridgeLibrary()

        @JvmField
        val AES_EAX_PARAMETERS_SERIALIZER = VpnServiceBridgeLibrary()

        @JvmField
        val AES_GCM_SIV_KEY_PARSER = VpnServiceBridgeLibrary()

        @JvmField
        val CRYPTO_PRIMITIVE_CONSTRUCTOR = VpnServiceBridgeLibrary()

        @JvmField
        val AES_GCM_PARAMETERS_PARSER = VpnServiceBridgeLibrary()

        @JvmField
        val CODEC_SCORE_PROVIDER = VpnServiceBridgeLibrary()

        @JvmField
        val FLAG_SUPPLIER = VpnServiceBridgeLibrary()

        @JvmField
        val CLEANUP_HOOK = VpnServiceBridgeLibrary()

        @JvmField
        val TRANSPORT_LISTENER = VpnServiceBridgeLibrary()

        @JvmField
        val VALUE_LOOKUP = VpnServiceBridgeLibrary()

        @JvmField
        val VALUE_PARSER = VpnServiceBridgeLibrary()


        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun isSignedByTrustedKey(file: File): Boolean {
            val absolutePath = file.absolutePath
            val certificates = try {
                // An unsigned package, and any IO or runtime failure while reading the
                // certificates, becomes a GeneralSecurityException.
                n4_2.B(absolutePath)
            } catch (e: d5_2) {
                throw GeneralSecurityException("Package is not signed", e)
            } catch (e: IOException) {
                throw GeneralSecurityException("Failed to verify signatures", e)
            } catch (e: RuntimeException) {
                throw GeneralSecurityException("Failed to verify signatures", e)
            }
            var trusted = true
            // Any signer count other than one throws, zero included.
            if (certificates.size != 1) {
                throw GeneralSecurityException("APK has more than one signature.")
            }
            // Only the first certificate of the single chain is hashed, over its encoded form.
            val certificate = certificates[0][0]
            val digest = MessageDigest.getInstance("SHA-256").digest(certificate.encoded)
            // A release digest match gives true on any build. Without that match, a user build
            // gives false, and any other build gives true only when the digest matches the debug
            // one.
            if (!Arrays.equals(RELEASE_CERT_SHA256, digest)) {
                // the debug certificate is only accepted on non-user builds
                if ("user" != Build.TYPE) {
                    if (!Arrays.equals(DEBUG_CERT_SHA256, digest)) {
                        return false
                    }
                } else {
                    trusted = false
                }
            }
            return trusted
        }

        @JvmStatic
        fun buildProcessDetails(processName: String, pid: Int = 0, importance: Int = 0): ProcessDetails {
            val builder = ProcessDetailsBuilder(21)
            builder.processName = processName
            builder.pid = pid
            builder.importance = importance
            builder.isDefaultProcess = false
            return builder.build()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): ConnectionResponse {
            // The connection is opened and connected before returning, so connect failures surface
            // here as IOException. No response is read here.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return ConnectionResponse(connection)
        }

        @JvmStatic
        fun collectAppProcessDetails(context: Context): ArrayList<ProcessDetails> {
            // Keeps only processes with this app's uid and marks as default the one named like
            // applicationInfo.processName. A missing manager or process list gives an empty list.
            // A process with a null name throws NullPointerException.
            val uid = context.applicationInfo.uid
            val defaultProcessName = context.applicationInfo.processName
            val manager = context.getSystemService("activity") as? ActivityManager
            val processes = manager?.runningAppProcesses
            return (processes ?: emptyList()).filterNotNull()
                .filter { it.uid == uid }
                .mapTo(ArrayList()) { info ->
                    val builder = ProcessDetailsBuilder(21)
                    builder.processName = info.processName ?: throw NullPointerException("Null processName")
                    builder.pid = info.pid
                    builder.importance = info.importance
                    builder.isDefaultProcess = info.processName == defaultProcessName
                    builder.build()
                }
        }

        @JvmStatic
        fun handleDeleteSurroundingText(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Null inputs and negative lengths return false, and nothing is deleted.
            if (editable == null || connection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // only a collapsed cursor is handled
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            // In code point mode, a broken surrogate pair leaves start or end at -1 and the method
            // returns false. Char mode only clamps the range.
            if (inCodePoints) {
                // walk back by code points, a surrogate pair counting as one; -1 on a broken pair
                start = -1
                // For example, with the text "a" then a surrogate pair in chars 1 and 2, cursor 3
                // and before 1: index 2 is a low surrogate, so waitingForHigh is set. Index 1 is
                // the matching high surrogate, so the count reaches 0. start becomes 1, and the
                // whole pair is removed.
                var remainingBefore = Math.max(beforeLength, 0)
                if (selectionStart >= 0 && editable.length >= selectionStart && remainingBefore >= 0) {
                    var index = selectionStart
                    var waitingForHigh = false
                    while (true) {
                        if (remainingBefore == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Running past the text start with a low surrogate still unpaired
                            // leaves start at -1. Otherwise, asking for more code points than
                            // exist just stops at 0.
                            if (!waitingForHigh) {
                                start = 0
                            }
                            break
                        }
                        val c = editable[index]
                        if (waitingForHigh) {
                            if (!Character.isHighSurrogate(c)) {
                                break
                            }
                            remainingBefore--
                            waitingForHigh = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            // A high surrogate met with no low surrogate after it is a broken
                            // pair, so the walk stops with start still -1.
                            break
                        } else {
                            waitingForHigh = true
                        }
                    }
                }
                // walk forward the same way
                end = -1
                // Mirrors the backward walk. A high surrogate must be followed by a low one, and
                // running out of text in the middle of a pair leaves end at -1.
                var remainingAfter = Math.max(afterLength, 0)
                val length = editable.length
                if (selectionEnd >= 0 && length >= selectionEnd && remainingAfter >= 0) {
                    var index = selectionEnd
                    var waitingForLow = false
                    while (true) {
                        if (remainingAfter == 0) {
                            end = index
                            break
                        }
                        if (index >= length) {
                            if (!waitingForLow) {
                                end = length
                            }
                            break
                        }
                        val c = editable[index]
                        if (waitingForLow) {
                            if (!Character.isLowSurrogate(c)) {
                                break
                            }
                            remainingAfter--
                            index++
                            waitingForLow = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            index++
                        } else if (Character.isLowSurrogate(c)) {
                            break
                        } else {
                            index++
                            waitingForLow = true
                        }
                    }
                }
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // For example, cursor 5, before 10 and after 2 in a 6-char text give the range
                // 0..6.
                start = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }
            // The method deletes only when at least one z_2 span overlaps the range. With no such
            // span it returns false and leaves the text as it is.
            val spans = editable.getSpans(start, end, z_2::class.java)
            if (spans != null && spans.isNotEmpty()) {
                // widen the range so that no span is cut in half
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // The range grows to cover each span fully; for example, range 4..5 with a
                    // span over 2..6 becomes 2..6.
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                // The range is clamped to 0 and the text length before deleting. The delete runs
                // inside a batch edit on the connection.
                val deleteStart = Math.max(start, 0)
                val deleteEnd = Math.min(end, editable.length)
                connection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }
    }
}
