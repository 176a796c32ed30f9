// Stand-in for the consent SDK's form-dismissed listener MainActivity builds for the consent
// menu item. MainActivity keeps no reference to it, so what it records is static.
package handlers;

import app.notes.ResultCallback;

import results.Result;

public class DismissHandler implements ResultCallback {
    /** How many results any DismissHandler has received. */
    public static int dismissCount;
    /** The last result received (null: dismissed with no error). */
    public static Result lastResult;

    public DismissHandler(int kind) {
    }

    @Override
    public void onResult(Result result) {
        lastResult = result;
        dismissCount++;
    }
}
