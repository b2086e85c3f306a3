/*
 * Coroutine body that takes the country code from TelephonyManager's network country ISO and
 * returns it upper-cased. It returns null for CDMA phones, missing or malformed codes, and
 * exceptions. It never suspends, and create passes the captured Context on to each new instance.
 */
package app.country;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Locale;

public final class SimCountryLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public SimCountryLookup(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SimCountryLookup(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Uses create so the copy keeps this.context, then runs it with Unit.
        return ((SimCountryLookup) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        try {
            // "phone" is the value of Context.TELEPHONY_SERVICE.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            // Type 2 is TelephonyManager.PHONE_TYPE_CDMA, and such devices get null.
            if (telephonyManager != null && telephonyManager.getPhoneType() != 2) {
                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                // Accepts only exactly two characters; "gb" becomes "GB" through the English
                // locale, while an empty or longer value ends in null.
                if (!TextUtils.isEmpty(networkCountryIso) && networkCountryIso.length() == 2) {
                    Locale locale = Locale.ENGLISH;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                    String upperCase = networkCountryIso.toUpperCase(locale);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    return upperCase;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
