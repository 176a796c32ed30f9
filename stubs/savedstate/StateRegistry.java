// Stand-in for AndroidX's SavedStateRegistry: components register a provider under a key, and
// each provider's bundle is saved under its key when the activity saves its state.
package savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class StateRegistry {
    final LinkedHashMap<String, Supplier<Bundle>> providers = new LinkedHashMap<>();
    Bundle restored;

    public void registerProvider(String key, Supplier<Bundle> provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    /** Keeps the bundle saved by performSave, for the providers to read back. */
    void performRestore(Bundle savedState) {
        restored = savedState;
    }

    /** Puts each provider's bundle into the activity's saved state, under its key. */
    void performSave(Bundle outState) {
        Bundle all = new Bundle();
        for (Map.Entry<String, Supplier<Bundle>> entry : providers.entrySet()) {
            all.putBundle(entry.getKey(), entry.getValue().get());
        }
        outState.putBundle("androidx:savedstate", all);
    }
}
