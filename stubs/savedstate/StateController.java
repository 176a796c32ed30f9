// Stand-in for AndroidX's SavedStateRegistryController: owns the activity's StateRegistry.
package savedstate;

public class StateController {
    /**
     * AndroidX's controller also restores and saves the registry's state, whereas this stub only
     * holds the registry.
     */
    public final StateRegistry registry = new StateRegistry();
}
