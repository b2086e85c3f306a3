/*
 * Coroutine body that returns the country code of the JVM default Locale, or null if reading it
 * throws. It never suspends, so invokeSuspend returns the value directly.
 */
package app.country;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Locale;

public final class DefaultLocaleCountryLookup extends SuspendLambda implements Function2<Object, Object, Object> {

    public DefaultLocaleCountryLookup(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DefaultLocaleCountryLookup(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is ignored, and a fresh instance is run at once with Unit as its
        // result.
        return new DefaultLocaleCountryLookup((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            Locale locale = Locale.getDefault();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // getCountry gives an empty string when the default locale has no region, and that
            // empty value is returned unchanged.
            return locale.getCountry();
        } catch (Throwable unused) {
            return null;
        }
    }
}
