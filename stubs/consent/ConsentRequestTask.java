// Stand-in for the consent SDK's consent information request. There is no consent server: it
// records the parameters on the component's ConsentState, whose status is the answer, and
// reports success.
package consent;

import android.app.Activity;

import com.google.android.gms.internal.ads.d0_2;

public class ConsentRequestTask implements Runnable {
    private final ConsentComponent component;
    private final d0_2 parameters;
    private final UpdateSuccessListener success;

    public ConsentRequestTask(ConsentComponent component, Activity activity, d0_2 parameters,
            UpdateSuccessListener success, UpdateFailureListener failure, int kind) {
        this.component = component;
        this.parameters = parameters;
        this.success = success;
    }

    @Override
    public void run() {
        ConsentState state = (ConsentState) component.stateProvider.get();
        state.requestParameters = parameters;
        success.onConsentInfoUpdateSuccess();
    }
}
