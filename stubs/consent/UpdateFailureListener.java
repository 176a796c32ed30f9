// Stand-in for the consent SDK's "consent information update failed" listener: the failure side
// of a consent information request (callbacks.CallbackSwitch kind 28, consent.ConsentManager).
package consent;

import results.Result;

public interface UpdateFailureListener {
    void onConsentInfoUpdateFailure(Result error);
}
