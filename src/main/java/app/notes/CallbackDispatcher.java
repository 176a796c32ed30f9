package app.notes;

import results.Result;
import tasks.TaskHolder;

/**
 * Forwards a Result to a ResultCallback. target must be a TaskHolder when kind is 0, and a
 * ResultCallback otherwise.
 */
public final class CallbackDispatcher {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 wraps a holder whose callback receives the result; any other kind is the callback itself.
    public final void dispatch(Result result) {
        ResultCallback callback;
        if (kind == 0) {
            // A target of the wrong type throws ClassCastException here, before any callback runs.
            callback = (ResultCallback) ((TaskHolder) target).callback;
        } else {
            callback = (ResultCallback) this.target;
        }
        callback.onResult(result);
    }
}
