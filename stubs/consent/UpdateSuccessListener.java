// Stand-in for the consent SDK's "consent information updated" listener: the success side of a
// consent information request (tasks.TaskListener, callbacks.CallbackSwitch kind 7).
package consent;

public interface UpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
