// Stand-in for the consent SDK's consent information entry point, holding the ConsentState.
// Built from a ConsentState it serves as the retry's failure listener.
package consent;

import android.content.Context;

import results.Result;

public class ConsentManager implements UpdateFailureListener {
    /** The shared manager; MainActivity creates it on first resume. */
    public static ConsentManager instance;

    public final ConsentState state;

    public ConsentManager(Context context) {
        this.state = (ConsentState) ConsentComponent.from(context).stateProvider.get();
    }

    /** The failure listener of a retry on the given state. */
    public ConsentManager(ConsentState state) {
        this.state = state;
    }

    /** A failed retry is over: another may start. */
    @Override
    public void onConsentInfoUpdateFailure(Result error) {
        state.setRetryInProgress(false);
    }
}
