/*
 * A coroutine body that times one HTTP GET to a URL using a given OkHttp client and returns the
 * result as a Long: the duration in milliseconds, or -1 on failure. The request asks for no
 * caching and for the connection to be closed. The timing stops when execute returns the response,
 * before any body is read. A status that is not successful still counts if it is one of the few
 * listed codes. The response is closed on every path, and any exception is logged and becomes -1.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import logging.Log2;

public final class SpeedTestRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OkHttpClient client;
    public final String url;

    public SpeedTestRunner(String str, OkHttpClient client, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.url = str;
        this.client = client;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SpeedTestRunner(this.url, this.client, continuation);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        long requestDuration = -1;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            Request.Builder builder = new Request.Builder();
            builder.url(this.url);
            // These headers ask servers and caches not to answer from a cache and to close the
            // connection afterwards, so each measurement starts fresh.
            builder.header("Cache-Control", "no-cache");
            builder.header("Connection", "close");
            Request request = builder.build();
            OkHttpClient client = this.client;
            // This dereferences the client, so a null client fails here; the outer catch handles
            // the failure and the result is -1.
            client.getClass();
            Response response = client.newCall(request).execute();
            long duration;
            try {
                duration = System.currentTimeMillis() - currentTimeMillis;
                boolean successful = response.isSuccessful();
                int code = response.code();
                String str = this.url;
                // These status codes still count as an answer from the server.
                if (!successful && !java.util.Arrays.asList(new Integer[]{new Integer(302), new Integer(429), new Integer(404), new Integer(403)}).contains(new Integer(code))) {
                    Log2.logger().logDebug("Speedtest url:" + str + " failed with code:" + code);
                    // For example, a 500 response logs the failure and yields -1, while a 404
                    // keeps its measured time.
                    duration = -1;
                } else {
                    Log2.logger().logDebug("Speedtest url:" + str + " code:" + code + " duration:" + duration + " ms");
                }
            } catch (Throwable th) {
                // The response is closed before the error is rethrown, so a failure while reading
                // the status or logging does not leave it open. The rethrow then reaches the outer
                // catch.
                kotlin.io.CloseableKt.closeFinally(response, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(response, null);
            requestDuration = duration;
        } catch (Exception th) {
            // Only Exception is caught here; an Error propagates out of the coroutine instead of
            // turning into -1.
            Log2.logger().logException(th);
        }
        return new Long(requestDuration);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SpeedTestRunner) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
