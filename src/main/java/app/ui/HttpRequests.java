/*
 * Entry points for network requests that fill in missing arguments from a bit mask and then hand
 * the continuation, v9.h0_2.b and a new request object to k8.c_2.N, returning whatever that call
 * returns. When a mask bit is set, the matching parameter is replaced by its default: the shared
 * default client, a timeout of 30 or a retry count of 3. The clients and the Gson instance are
 * static, so every caller shares them.
 */
package app.ui;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class HttpRequests {
    public static final Gson gson = new Gson();
    public static final t7.c_2 timeoutPolicy = new t7.c_2(0, 1L, TimeUnit.MILLISECONDS);
    /**
     * getDefaultClient reads this holder through getValue on each call, and every request method
     * below uses it when its client bit is set.
     */
    public static final c9.l_2 defaultClient = v9.z_2.B(ServiceFactory.FACTORY_2);
    public static final c9.l_2 secondaryClient = v9.z_2.B(ServiceFactory.FACTORY_3);

    public static la.u_2 getDefaultClient() {
        return (la.u_2) defaultClient.getValue();
    }

    public static Object getJsonWithRetry(
            String urlString,
            la.u_2 client,
            int timeoutSeconds,
            int maxRetries,
            f9.d_2 continuation,
            int mask) {
        // Example: a mask of 14 (2|4|8) gives the default client, a timeout of 30 and 3 retries;
        // with a mask of 0 the caller's three values are used.
        if ((mask & 2) != 0) {
            client = getDefaultClient();
        }
        la.u_2 resolvedClient = client;
        int resolvedTimeout = (mask & 4) != 0 ? 30 : timeoutSeconds;
        int resolvedRetries = (mask & 8) != 0 ? 3 : maxRetries;
        // JsonPostAttempt takes the timeout before the retry count, while both other request
        // classes take retries first, so check the order when editing these calls.
        return k8.c_2.N(
                continuation,
                v9.h0_2.b,
                new JsonPostAttempt(
                        resolvedTimeout, resolvedRetries, urlString, null, resolvedClient));
    }

    public static Object postJson(
            String url,
            Map map,
            la.u_2 client,
            f9.d_2 continuation,
            int mask) {
        // The bit positions here are one higher than in the other two methods because of the extra
        // map parameter: 4 selects the client, 8 the timeout and 0x10 the retries.
        if ((mask & 4) != 0) {
            client = getDefaultClient();
        }
        la.u_2 resolvedClient = client;
        // There are no timeout or retry parameters, so a clear bit gives 0, not a caller value;
        // for example, a mask of 4 yields the default client, a timeout of 0 and 0 retries.
        int resolvedTimeout = (mask & 8) != 0 ? 30 : 0;
        int resolvedRetries = (mask & 0x10) != 0 ? 3 : 0;
        return k8.c_2.N(
                continuation,
                v9.h0_2.b,
                new RetryPostRequest(
                        resolvedRetries, resolvedTimeout, url, map, null, resolvedClient));
    }

    public static Object requestWithRetry(
            String url,
            la.u_2 client,
            int timeoutSeconds,
            int maxRetries,
            f9.d_2 continuation,
            int mask) {
        if ((mask & 2) != 0) {
            client = getDefaultClient();
        }
        la.u_2 resolvedClient = client;
        int resolvedTimeout = (mask & 4) != 0 ? 30 : timeoutSeconds;
        int resolvedRetries = (mask & 8) != 0 ? 3 : maxRetries;
        // The null argument sits between the url and the client, mirroring the position used by
        // JsonPostAttempt.
        return k8.c_2.N(
                continuation,
                v9.h0_2.b,
                new RetryRequest(
                        resolvedRetries, resolvedTimeout, url, null, resolvedClient));
    }
}
