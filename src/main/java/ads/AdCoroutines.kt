package ads

import app.ads.AdError

/** Turns an ad SDK error into the app's AdError (code as text, message, and the SDK error kept as the origin). */
object AdCoroutines {
    @JvmStatic
    fun toAdError(error: com.google.android.gms.ads.AdError): AdError = AdError(error, error.code.toString(), error.message)
}
