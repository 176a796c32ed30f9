// Stand-in for AndroidX's SavedStateRegistry: components register a state provider under a key.
package savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public class StateRegistry {
    final LinkedHashMap<String, Supplier<Bundle>> providers = new LinkedHashMap<>();

    public void registerProvider(String key, Supplier<Bundle> provider) {
        // AndroidX's registry throws IllegalArgumentException when the key is already registered,
        // whereas this stub replaces the earlier provider.
        providers.put(key, provider);
    }
}
