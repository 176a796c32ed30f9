/*
 * Receives one Result; CallbackDispatcher casts its target to this and calls it.
 */
package app.notes;

import results.Result;

public interface ResultCallback {
    void onResult(Result result);
}
