/*
 * Coroutine body that maps the JVM default time zone ID to a country code by substring match. It
 * returns "CN" or "IR" for the two matched zones and null for anything else or on any Throwable.
 * It returns without suspending.
 */
package app.country;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.text.StringsKt;

public final class TimeZoneCountryLookup extends SuspendLambda implements Function2<Object, Object, Object> {

    public TimeZoneCountryLookup(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimeZoneCountryLookup(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return new TimeZoneCountryLookup((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            String id = TimeZone.getDefault().getID();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "getDefault().id");
            // Lower-casing with Locale.ROOT keeps the match independent of the device language and
            // of the ID's letter case.
            String lowerCase = id.toLowerCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Example: "Asia/Shanghai" lower-cases to "asia/shanghai", which contains "shanghai",
            // so the result is "CN".
            if (StringsKt.contains(lowerCase, "shanghai", false)) {
                return "CN";
            }
            // "Asia/Tehran" becomes "asia/tehran" and gives "IR"; this check runs only after the
            // Shanghai check fails.
            if (StringsKt.contains(lowerCase, "asia/tehran", false)) {
                return "IR";
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }
}
