/*
 * Wraps a Throwable as a serializable failure value whose equality and hash come from the wrapped
 * throwable, so two Failure objects are equal exactly when their exceptions are equal by areEqual.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        // Null is rejected at construction, which lets hashCode use exception without a null
        // check.
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Failure) {
            if (Intrinsics.areEqual(this.exception, ((Failure) obj).exception)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
