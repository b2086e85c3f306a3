/*
 * Carries a failed ad operation as an exception with three parts: a required code string, an
 * optional message (passed to Exception and returned by getMessage), and the underlying error
 * object from whatever produced it. Equality, hashing and printing are value-style over all three
 * fields.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdError extends Exception {

    public final String code;

    public final String message;

    public final Object originalError;

    public AdError(Object originalError, String code, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.message = message;
        this.originalError = originalError;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdError)) {
            return false;
        }
        AdError adError = (AdError) other;
        return Intrinsics.areEqual(this.code, adError.code) && Intrinsics.areEqual(this.message, adError.message) && Intrinsics.areEqual(this.originalError, adError.originalError);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31 in the order code, then message (null counts
        // as 0), then originalError: hash = (code.hashCode() * 31 + messageHash) * 31 +
        // originalError.hashCode().
        int hashCode = this.code.hashCode() * 31;
        String str = this.message;
        return this.originalError.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AdError(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", originalErrorObj=");
        sb.append(this.originalError);
        sb.append(")");
        return sb.toString();
    }
}
