package app.ui

import ads.AdCoroutines
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import logging.Log2
import org.json.JSONObject

/**
 * 获取Json数据
 * 尝试重试 每次重试间隔3秒
 */

suspend fun requestJson(
    timeout: Int,
    retryCount: Int,
    url: String,
    client: la.u_2
): JSONObject? {
    return try {
        // The retry loop runs on the IO dispatcher. Attempts go from 0 through retryCount
        // inclusive, with a 3 second wait after each failure.
        val jsonString = AdCoroutines.runOn(Dispatchers.IO) {
            var attempt = 0
            while (attempt <= retryCount) {
                try {
                    val builder = la.t_2(client)
                    builder.w = ma.b_2.b(timeout.toLong(), TimeUnit.SECONDS)
                    val client = la.u_2(builder)
                    val start = SystemClock.elapsedRealtime()
                    val requestBuilder = la.w_2()
                    requestBuilder.c.c("User-Agent")
                    requestBuilder.a(
                        "User-Agent",
                        "Mozilla/5.0 (Linux; Android 10; Pixel 3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.93 Mobile Safari/537.36"
                    )
                    requestBuilder.a("accept-language", "zh-CN,zh;g=0.9,en-US;g=0.8,en;g=0.7")
                    requestBuilder.c("Cache-Control", "no-cache")
                    requestBuilder.c("Connection", "close")
                    requestBuilder.e(url)
                    requestBuilder.d("GET", null)
                    val request = requestBuilder.b()
                    val response = pa.g_2(client, request, false).c()
                    val responseBody = response.C
                    Log2.get()
                        .logDebug("request url:$url retry:$attempt ==>${SystemClock.elapsedRealtime() - start}ms")
                    // Success needs both c() and a non-null body; the body text is returned as the
                    // loop result.
                    if (response.c() && responseBody != null) {
                        return@runOn responseBody.a().j()
                    }
                } catch (e: Throwable) {
                    // Any throwable from one attempt is logged and the loop moves on to the next
                    // attempt.
                    Log2.get().logVerbose("Request to $url retry:$attempt failed on attempt $attempt: ${e.message}")
                }
                delay(3000)
                attempt++
            }
            null
        }
        // A null string means every attempt failed. Text that is not a JSON object makes the
        // constructor throw, which the outer catch handles.
        if (jsonString == null) null else JSONObject(jsonString)
    } catch (e: Throwable) {
        // Any failure here, including JSON parsing, is logged and waits 3 more seconds before
        // returning null.
        Log2.get().logVerbose("Request to $url failed on attempt : ${e.message}")
        delay(3000)
        null
    }
}
