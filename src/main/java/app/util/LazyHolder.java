/*
 * Produces a value on the first getValue call and caches it. A sentinel marks the empty state, a
 * volatile field holds the result, and double-checked locking stores the initializer's result only
 * once across threads. If the initializer throws, the sentinel and the initializer stay in place,
 * so a later call runs it again.
 */
package app.util;

import androidx.activity.n_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class LazyHolder implements Serializable {
    public Function0 initializer;
    public volatile Object _value;
    public final Object lock;

    public LazyHolder(n_2 initializer) {
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
        // The lock is the holder itself, so outside code that synchronizes on this object contends
        // with initialization.
        this.lock = this;
    }

    public final Object getValue() {
        Object value = this._value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (value == uninitialized) {
            synchronized (this.lock) {
                // Re-read under the lock because another thread may have stored a value between
                // the first check and acquiring the lock.
                value = this._value;
                if (value == uninitialized) {
                    Function0 initializer = this.initializer;
                    Intrinsics.checkNotNull(initializer);
                    value = initializer.invoke();
                    this._value = value;
                    // 初期化後は不要になるので参照を外す
                    this.initializer = null;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // Compares with the sentinel directly, so toString never runs the initializer.
        return this._value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
