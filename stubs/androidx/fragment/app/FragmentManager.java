// Stand-in for AndroidX's FragmentManager (shrunk name J_2): c.p() lists the added fragments in
// the order added, w(I_2, false) runs a pop, and fragment results go to the listener registered
// for their key. Transactions run at once.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.HostActivity;

public class FragmentManager {
    public final Store c = new Store();
    final HostActivity host;
    final Fragment parent;
    final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    final HashMap<String, FragmentResultListener> resultListeners = new HashMap<>();

    public FragmentManager(HostActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    /** The added fragments. */
    public static final class Store {
        final ArrayList<Fragment> added = new ArrayList<>();

        public List<Fragment> p() {
            return new ArrayList<>(added);
        }
    }

    public void w(I_2 pop, boolean allowStateLoss) {
        pop.run();
    }

    public void setFragmentResultListener(String requestKey, Fragment owner, FragmentResultListener listener) {
        // owner is ignored, so the listener stays after its fragment is gone; AndroidX drops it
        // when the owner is destroyed.
        resultListeners.put(requestKey, listener);
    }

    public void setFragmentResult(String requestKey, Bundle result) {
        FragmentResultListener listener = resultListeners.get(requestKey);
        // A result with no listener is dropped here; AndroidX keeps it and delivers it once a
        // listener for that key is set.
        if (listener != null) {
            listener.onFragmentResult(requestKey, result);
        }
    }

    void add(Fragment fragment, int containerId) {
        fragment.manager = this;
        fragment.host = host;
        fragment.M = parent;
        fragment.containerId = containerId;
        c.added.add(fragment);
        fragment.G(null);
        ViewGroup container = null;
        if (containerId != 0) {
            container = parent != null ? parent.view.findViewById(containerId) : host.findViewById(containerId);
        }
        fragment.createView(container);
        fragment.R();
    }

    void remove(Fragment fragment) {
        if (!c.added.remove(fragment)) {
            return;
        }
        if (fragment.child != null) {
            for (Fragment inner : fragment.child.c.p()) {
                fragment.child.remove(inner);
            }
        }
        fragment.M();
        fragment.K();
        fragment.destroyView();
    }

    /** Undoes the last back-stack entry, putting back what it replaced. */
    void popBackStack() {
        if (!backStack.isEmpty()) {
            backStack.remove(backStack.size() - 1).undo();
        }
    }
}
