package app.ui

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import logging.Log2
import network.MediaTypeParser
import provider.ApplicationProvider

/**
 * 提交Json请求数据
 * 尝试重试 每次重试间隔3秒
 */
suspend fun postJsonWithRetry(
    retryCount: Int,
    timeout: Int,
    url: String,
    client: la.u_2,
    data: Map<String, Any>
): Boolean {
    var attempt = 0
    // Attempts run from 0 through retryCount inclusive. A retryCount of 2 allows up to 3 posts,
    // each failure followed by a 3 second wait, including the last one.
    while (attempt <= retryCount) {
        try {
            val builder = la.t_2(client)
            // Each attempt builds its own client from the given one, with the timeout in seconds.
            builder.w = ma.b_2.b(timeout.toLong(), TimeUnit.SECONDS)
            val client = la.u_2(builder)
            val json = HttpRequests.gson.toJson(data)
            var mediaType: la.s_2? = null
            // If the media type fails to parse, the body is still sent with a null type.
            try {
                mediaType = MediaTypeParser.parse("application/json;charset=utf-8")
            } catch (e: IllegalArgumentException) {
                // 解析失败时不带类型
            }
            val body = ApplicationProvider.createRequestBody(json, mediaType)

            val requestBuilder = la.w_2()
            requestBuilder.c.c("User-Agent")
            requestBuilder.a("User-Agent", "Mozilla/5.0 (Linux; Android 10; Pixel 3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.93 Mobile Safari/537.36")
            requestBuilder.a("accept-language", "zh-CN,zh;g=0.9,en-US;g=0.8,en;g=0.7")
            requestBuilder.e(url)
            requestBuilder.c("Cache-Control", "no-cache")
            requestBuilder.c("Connection", "close")
            requestBuilder.d("POST", body)
            val request = requestBuilder.b()

            // The response is closed by use. The call returns true as soon as c() holds; otherwise
            // status z is logged and the loop retries.
            pa.g_2(client, request, false).c().use { response ->
                if (response.c()) return true
                Log2.get().logVerbose("HTTP request to $url retry:$attempt failed with status code: ${response.z}")
            }
        } catch (e: Exception) {
            Log2.get().logVerbose("Request to $url retry:$attempt failed on attempt $attempt: ${e.message}")
        }
        delay(3000)
        attempt++
    }
    // Reached only after every attempt failed.
    return false
}
