// Stand-in for the consent SDK's loaded consent form. It shows nothing: showing it reports the
// form as dismissed at once, with no error (a null Result).
package consent;

import android.app.Activity;

import app.notes.CallbackDispatcher;

public class LoadedForm {
    public LoadedForm() {
    }

    /**
     * The consent SDK shows the form and calls the listener when the user closes it, whereas this
     * stub calls it at once.
     */
    public void show(Activity activity, CallbackDispatcher dismissedListener) {
        dismissedListener.dispatch(null);
    }
}
