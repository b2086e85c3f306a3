/*
 * Shared HTTP helpers: one Gson instance, a connection pool that keeps nothing idle, and two
 * OkHttp clients built lazily from ServiceFactory. Each suspend request switches to Dispatchers.IO
 * and hands its arguments to a helper, whose parameter order differs from the public signature.
 */
package app.ui

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object HttpRequests {
    @JvmField
    val gson = Gson()

    // No idle connection is kept, so every request opens its own.
    @JvmField
    val timeoutPolicy = ConnectionPool(0, 1L, TimeUnit.MILLISECONDS)

    /**
     * Built on first access and cast to OkHttpClient; if the factory returns another type, that
     * first access throws ClassCastException.
     */
    @JvmField
    val defaultClient: Lazy<OkHttpClient> = lazy { ServiceFactory.FACTORY_LOCAL_NODE_CLIENT() as OkHttpClient }

    @JvmField
    val secondaryClient: Lazy<OkHttpClient> = lazy { ServiceFactory.FACTORY_REMOTE_NODE_CLIENT() as OkHttpClient }

    @JvmStatic
    fun getDefaultClient(): OkHttpClient = defaultClient.value

    /**
     * Left out, the client is the shared default one, the timeout 30 seconds and the retries 3.
     */
    suspend fun getJsonWithRetry(
        urlString: String,
        client: OkHttpClient = getDefaultClient(),
        timeoutSeconds: Int = 30,
        maxRetries: Int = 3,
    ): JSONObject? = withContext(Dispatchers.IO) { requestJson(timeoutSeconds, maxRetries, urlString, client) }

    /**
     * The defaults are the same as for getJsonWithRetry, and the Boolean comes straight from
     * postJsonWithRetry.
     */
    suspend fun postJson(
        url: String,
        map: Map<String, Any?>,
        client: OkHttpClient = getDefaultClient(),
        timeoutSeconds: Int = 30,
        maxRetries: Int = 3,
    ): Boolean = withContext(Dispatchers.IO) { postJsonWithRetry(maxRetries, timeoutSeconds, url, client, map) }

    /**
     * Returns the nullable String from retryRequest, with the same default client, timeout and
     * retry count.
     */
    suspend fun requestWithRetry(
        url: String,
        client: OkHttpClient = getDefaultClient(),
        timeoutSeconds: Int = 30,
        maxRetries: Int = 3,
    ): String? = withContext(Dispatchers.IO) { retryRequest(maxRetries, timeoutSeconds, url, client) }
}
