// Stand-in for the Google Mobile Ads SDK's ad request, built from its builder
// (a callbacks.CallbackSwitch of kind 18). It carries nothing: no targeting, no network.
package adbase;

import callbacks.CallbackSwitch;

public class AdLoadRequest {
    public AdLoadRequest(CallbackSwitch builder) {
    }
}
