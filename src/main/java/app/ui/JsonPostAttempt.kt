/*
 * Fetches text with HTTP GET and parses it into a JSON object. requestJson delegates to
 * retryRequest, which runs on the IO dispatcher and makes up to retryCount + 1 attempts, pausing 3
 * seconds after each failure.
 */
package app.ui

import android.os.SystemClock
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Log2
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * 获取Json数据
 * 尝试重试 每次重试间隔3秒
 */

suspend fun requestJson(
    timeout: Int,
    retryCount: Int,
    url: String,
    client: OkHttpClient
): JSONObject? {
    // A null body gives null without a delay. A body that is not a JSON object throws, is caught,
    // is logged, and is followed by one more 3-second pause before returning null.
    return try {
        val jsonString = retryRequest(retryCount, timeout, url, client)
        if (jsonString == null) null else JSONObject(jsonString)
    } catch (e: Throwable) {
        Log2.get().logVerbose("Request to $url failed on attempt : ${e.message}")
        delay(3000)
        null
    }
}

/**
 * 获取文本数据: the body of a GET, or null once every attempt has failed.
 */
suspend fun retryRequest(
    retryCount: Int,
    timeout: Int,
    url: String,
    client: OkHttpClient
): String? {
        return withContext(Dispatchers.IO) {
            var attempt = 0
            // attempt runs from 0 through retryCount. So retryCount 2 gives three tries and, if
            // all fail, three 3-second pauses, about 9 s plus call time.
            while (attempt <= retryCount) {
                try {
                    // A per-call copy of the client gets its own whole-call timeout in seconds,
                    // for example 10 becomes a 10-second limit. OkHttp's newBuilder keeps the
                    // original's connection pool and dispatcher.
                    val builder = client.newBuilder()
                    builder.callTimeout(timeout.toLong(), TimeUnit.SECONDS)
                    val client = builder.build()
                    val start = SystemClock.elapsedRealtime()
                    val requestBuilder = Request.Builder()
                    requestBuilder.removeHeader("User-Agent")
                    requestBuilder.addHeader(
                        "User-Agent",
                        "Mozilla/5.0 (Linux; Android 10; Pixel 3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.93 Mobile Safari/537.36"
                    )
                    requestBuilder.addHeader("accept-language", "zh-CN,zh;g=0.9,en-US;g=0.8,en;g=0.7")
                    requestBuilder.header("Cache-Control", "no-cache")
                    requestBuilder.header("Connection", "close")
                    requestBuilder.url(url)
                    requestBuilder.method("GET", null)
                    val request = requestBuilder.build()
                    val response = client.newCall(request).execute()
                    val responseBody = response.body
                    Log2.get()
                        .logDebug("request url:$url retry:$attempt ==>${SystemClock.elapsedRealtime() - start}ms")
                    // Success needs a 2xx status and a non-null body; the body text is returned as the
                    // loop result.
                    if (response.isSuccessful && responseBody != null) {
                        return@withContext responseBody.string()
                    }
                } catch (e: Throwable) {
                    Log2.get().logVerbose("Request to $url retry:$attempt failed on attempt $attempt: ${e.message}")
                }
                // The pause also follows the last failed attempt, just before null is returned.
                delay(3000)
                attempt++
            }
            null
        }
}
