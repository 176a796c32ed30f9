// Stand-in for AndroidX's SavedStateRegistryController: owns the activity's StateRegistry and
// restores and saves it with the activity's state.
package savedstate;

import android.os.Bundle;

public class StateController {
    public final StateRegistry registry = new StateRegistry();

    public void performRestore(Bundle savedState) {
        registry.performRestore(savedState == null ? null : savedState.getBundle("androidx:savedstate"));
    }

    public void performSave(Bundle outState) {
        registry.performSave(outState);
    }
}
