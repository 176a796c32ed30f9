// Stand-in for AndroidX's OnBackPressedDispatcher: a(owner, callback) adds a back callback, and a
// back press runs the most recently added one.
package androidx.activity;

import androidx.fragment.app.A_2;

import java.util.ArrayList;

public class OnBackPressedDispatcher {
    final ArrayList<A_2> callbacks = new ArrayList<>();
    final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * The owner is ignored here. AndroidX instead drops the callback once the owner is destroyed.
     */
    public void a(Object owner, A_2 callback) {
        callbacks.add(callback);
    }

    /** Runs the most recently added callback, or the fallback when there is none. */
    public void onBackPressed() {
        if (callbacks.isEmpty()) {
            fallback.run();
        } else {
            callbacks.get(callbacks.size() - 1).handleOnBackPressed();
        }
    }
}
