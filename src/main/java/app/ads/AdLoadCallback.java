/*
 * Turns listener callbacks into the result of a suspended call. A loaded ad resumes the waiting
 * continuation with that ad. A failure logs the code and message and resumes it with a failure
 * result wrapping the AdError, so the waiting code receives that AdError as a thrown exception.
 */
package app.ads;

import logging.Log2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback implements AdLoadListener {
    /**
     * Used only to label the success and failure log lines.
     */
    public final String adPlaceId;
    public final Continuation continuation;

    public AdLoadCallback(String str, Continuation safeContinuation) {
        this.adPlaceId = str;
        this.continuation = safeContinuation;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log2.get().info("load ad success for:" + this.adPlaceId);
        this.continuation.resumeWith(ad);
    }

    @Override
    public final void onAdFailed(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log2.get().error("load ad failed for:" + this.adPlaceId + ", code:" + adError.code + ",msg:" + adError.message);
        Object loadError = kotlin.ResultKt.createFailure(adError);
        Continuation continuation = this.continuation;
        continuation.resumeWith(loadError);
    }
}
