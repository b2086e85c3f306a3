/*
 * Looks up Throwable.addSuppressed by reflection once, when the class is initialized, and
 * publishes it in addSuppressedMethod.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {

    public static final Method addSuppressedMethod;

    static {
        // getMethods lists public methods, including inherited ones, in no set order, which is why
        // the scan matches by name and signature.
        Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
        int count = throwableMethods.length;

        // Throwable.addSuppressed(Throwable), or null when the runtime lacks it
        Method found = null;
        for (int index = 0; index < count; ++index) {
            Method method = throwableMethods[index];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // Only an overload with exactly one parameter of type Throwable qualifies; the
                // first such method found ends the search.
                if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                    found = method;
                    break;
                }
            }
        }

        addSuppressedMethod = found;
        int length = throwableMethods.length;

        for (int index = 0; index < length; ++index) {
            if (Intrinsics.areEqual(throwableMethods[index].getName(), "getSuppressed")) {
                break;
            }
        }

    }
}
