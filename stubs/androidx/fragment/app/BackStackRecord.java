// Stand-in for AndroidX's BackStackRecord (shrunk name a_2): g(container, fragment, tag, op) with
// op 1 add and op 2 replace, c() puts the transaction on the back stack, e(false) commits it.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    final FragmentManager manager;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    final ArrayList<Integer> containers = new ArrayList<>();
    final ArrayList<Integer> ops = new ArrayList<>();
    final ArrayList<Fragment> replaced = new ArrayList<>();
    boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void g(int containerId, Fragment fragment, String tag, int op) {
        fragments.add(fragment);
        containers.add(containerId);
        ops.add(op);
    }

    public void c() {
        addToBackStack = true;
    }

    /**
     * Applies every operation at once and ignores allowStateLoss; an AndroidX commit is only
     * scheduled and runs later on the main thread.
     */
    public void e(boolean allowStateLoss) {
        for (int i = 0; i < fragments.size(); i++) {
            int containerId = containers.get(i);
            if (ops.get(i) == 2) {
                for (Fragment old : manager.c.p()) {
                    if (old.containerId == containerId && containerId != 0) {
                        manager.remove(old);
                        replaced.add(old);
                    }
                }
            }
            manager.add(fragments.get(i), containerId);
        }
        if (addToBackStack) {
            manager.backStack.add(this);
        }
    }

    void undo() {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            manager.remove(fragments.get(i));
        }
        for (Fragment old : replaced) {
            manager.add(old, old.containerId);
        }
    }
}
