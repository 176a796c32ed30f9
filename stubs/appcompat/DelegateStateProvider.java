// Stand-in for the saved-state provider AppCompatActivity registers for its delegate. The
// delegate keeps no state of its own here, so it saves an empty bundle.
package appcompat;

import android.os.Bundle;

import java.util.function.Supplier;

public class DelegateStateProvider implements Supplier<Bundle> {
    final CompatActivity activity;

    public DelegateStateProvider(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle get() {
        return new Bundle();
    }
}
