package app.ui;

import checks.Intrinsics;

import http.HttpClient;
import http.HttpResponse;
import http.RequestBuilder;

import logs.Log2;

/**
 * Coroutine that times one request to url and returns the duration in milliseconds, or -1 on
 * failure.
 */
public final class SpeedTestRunner extends coroutines.ContinuationImpl implements functions.Function2 {
    public final HttpClient client;
    public final String url;

    public SpeedTestRunner(String str, HttpClient client, app.coroutine.Continuation continuation) {
        super(2, continuation);
        this.url = str;
        this.client = client;
    }

    public final app.coroutine.Continuation create(Object obj, app.coroutine.Continuation continuation) {
        return new SpeedTestRunner(this.url, this.client, continuation);
    }

    public final Object invokeSuspend(Object obj) {
        coroutinestate.CoroutineSingletons suspended = coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(obj);
        long requestDuration = -1;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            RequestBuilder builder = new RequestBuilder();
            builder.url(this.url);
            // no-cache asks intermediaries not to answer from a cache. Connection: close asks the
            // server to drop the connection after replying.
            builder.header("Cache-Control", "no-cache");
            builder.header("Connection", "close");
            requests.HttpRequest request = builder.build();
            HttpClient client = this.client;
            client.getClass();
            HttpResponse response = new httpcall.HttpCall(client, request, false).execute();
            long duration;
            try {
                // Measured with the wall clock right after execute returns. The body is never
                // read, so its transfer is not counted.
                duration = System.currentTimeMillis() - currentTimeMillis;
                boolean successful = response.isSuccessful();
                // An unsuccessful code outside the listed four, for example 500, logs a failure
                // and yields -1.
                int code = response.code;
                String str = this.url;
                // These status codes still count as an answer from the server.
                if (!successful && !scopes.CollectionsKt.listOf(new Integer[]{new Integer(302), new Integer(429), new Integer(404), new Integer(403)}).contains(new Integer(code))) {
                    Log2.logger().logDebug("Speedtest url:" + str + " failed with code:" + code);
                    duration = -1;
                } else {
                    Log2.logger().logDebug("Speedtest url:" + str + " code:" + code + " duration:" + duration + " ms");
                }
            } catch (Throwable th) {
                Intrinsics.closeFinally(response, th);
                throw th;
            }
            // The response is closed on both the normal path and the throwing path.
            Intrinsics.closeFinally(response, null);
            requestDuration = duration;
        } catch (Exception th) {
            Log2.logger().logException(th);
        }
        return new Long(requestDuration);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SpeedTestRunner) create((scopes.CoroutineScope) obj, (app.coroutine.Continuation) obj2)).invokeSuspend(units.Unit.INSTANCE);
    }
}
