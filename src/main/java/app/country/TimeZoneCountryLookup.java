package app.country;

import app.coroutine.Continuation;
import continuations.SuspendLambda;
import core.Unit;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import java.util.Locale;
import java.util.TimeZone;
import runtime.RuntimeUtils;
import text.StringUtils;

/**
 * Infers a country only from the default time zone id. Every zone other than the two matched gives
 * null.
 */
public final class TimeZoneCountryLookup extends SuspendLambda implements Function2 {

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
        RuntimeUtils.throwOnFailure(obj);
        try {
            String id = TimeZone.getDefault().getID();
            RuntimeUtils.checkNotNullExpressionValue(id, "getDefault().id");
            // Lowercased with Locale.ROOT so the matches below ignore case whatever the device
            // locale is.
            String lowerCase = id.toLowerCase(Locale.ROOT);
            RuntimeUtils.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // This is a substring match, so any id containing shanghai, for example Asia/Shanghai,
            // gives CN.
            if (StringUtils.contains(lowerCase, "shanghai")) {
                return "CN";
            }
            if (StringUtils.contains(lowerCase, "asia/tehran")) {
                return "IR";
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }
}
