// Stand-in for the shrunk build's shared callback class, for the kinds MainActivity builds:
// 29 wraps MainActivity and initialises ads when consent lets them be requested; 28 hands a
// failed consent update on to its kind-29 switch; 7 ends a consent retry on its ConsentState;
// 18 is the ad request's builder and is never called back.
package callbacks;

import android.util.Log;

import app.notes.ResultCallback;

import com.norvedor.dev.fornote.MainActivity;

import consent.ConsentManager;
import consent.ConsentState;
import consent.UpdateFailureListener;
import consent.UpdateSuccessListener;

import results.Result;

public class CallbackSwitch implements ResultCallback, UpdateSuccessListener, UpdateFailureListener {
    private final Object target;
    private final int kind;

    public CallbackSwitch(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public CallbackSwitch(int kind) {
        this(null, kind);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        onResult(null);
    }

    @Override
    public void onConsentInfoUpdateFailure(Result error) {
        onResult(error);
    }

    /** result is null when there was no error. */
    @Override
    public void onResult(Result result) {
        switch (kind) {
            case 29 -> {
                if (result != null) {
                    Log.w("Consent", "Consent update failed: " + result);
                }
                if (ConsentManager.instance.state.canRequestAds()) {
                    ((MainActivity) target).initializeAds();
                }
            }
            case 28 -> ((CallbackSwitch) target).onResult(result);
            case 7 -> ((ConsentState) target).setRetryInProgress(false);
            default -> throw new IllegalStateException("CallbackSwitch kind " + kind + " takes no result");
        }
    }
}
