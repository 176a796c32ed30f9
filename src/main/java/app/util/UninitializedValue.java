/*
 * Provides one shared sentinel object; the private constructor makes INSTANCE the only instance of
 * this class that can exist.
 */
package app.util;

/**
 * Marker held by LazyHolder until its value has been created.
 */
public final class UninitializedValue {

    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
