// Stand-in for the consent SDK's success listener of kind 14: once consent information is
// updated it loads and shows the consent form if one is required (status 2), then calls back.
// With no form required it calls back at once; the stand-in form dismisses itself at once.
package tasks;

import android.app.Activity;

import app.notes.CallbackDispatcher;
import app.notes.ResultCallback;

import consent.ConsentComponent;
import consent.ConsentState;
import consent.LoadedForm;
import consent.UpdateSuccessListener;

public class TaskListener implements UpdateSuccessListener {
    private final Activity activity;
    private final ResultCallback callback;

    public TaskListener(Activity activity, int kind, ResultCallback callback) {
        if (kind != 14) {
            throw new IllegalArgumentException("Unknown TaskListener kind " + kind);
        }
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentState state = (ConsentState) ConsentComponent.from(activity).stateProvider.get();
        if (state.getStatus() != 2) {
            callback.onResult(null);
            return;
        }
        new LoadedForm().show(activity, new CallbackDispatcher(new TaskHolder(callback), 0));
    }
}
