/*
 * Sends a map serialized to JSON with Gson as a POST body. It retries up to retryCount extra times
 * with a 3-second pause after each failed try, and reports whether any attempt got a 2xx status.
 */
package app.ui

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import logging.Log2
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 提交Json请求数据
 * 尝试重试 每次重试间隔3秒
 */
suspend fun postJsonWithRetry(
    retryCount: Int,
    timeout: Int,
    url: String,
    client: OkHttpClient,
    data: Map<String, Any?>
): Boolean {
    // retryCount 0 means one attempt. retryCount 3 means up to four attempts and about 12 s of
    // pauses before false.
    var attempt = 0
    while (attempt <= retryCount) {
        try {
            val builder = client.newBuilder()
            builder.callTimeout(timeout.toLong(), TimeUnit.SECONDS)
            val client = builder.build()
            // The map is serialized again on each attempt, so changes made to it between attempts
            // reach later requests.
            val json = HttpRequests.gson.toJson(data)
            var mediaType: MediaType? = null
            try {
                mediaType = "application/json;charset=utf-8".toMediaType()
            } catch (e: IllegalArgumentException) {
                // 解析失败时不带类型
            }
            // The charset in the media type decides how the JSON string is encoded. With a null
            // media type, the body is sent as UTF-8 with no Content-Type.
            val body = json.toRequestBody(mediaType)

            val requestBuilder = Request.Builder()
            requestBuilder.removeHeader("User-Agent")
            requestBuilder.addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 10; Pixel 3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.93 Mobile Safari/537.36")
            requestBuilder.addHeader("accept-language", "zh-CN,zh;g=0.9,en-US;g=0.8,en;g=0.7")
            requestBuilder.url(url)
            requestBuilder.header("Cache-Control", "no-cache")
            requestBuilder.header("Connection", "close")
            requestBuilder.method("POST", body)
            val request = requestBuilder.build()

            // The response is closed by use. The call returns true on the first 2xx status; otherwise
            // the status code is logged and the loop retries.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) return true
                Log2.get().logVerbose("HTTP request to $url retry:$attempt failed with status code: ${response.code}")
            }
        } catch (e: Exception) {
            // Network errors and timeouts land here and count as a failed attempt, just like a
            // non-2xx status.
            Log2.get().logVerbose("Request to $url retry:$attempt failed on attempt $attempt: ${e.message}")
        }
        delay(3000)
        attempt++
    }
    return false
}
