// Stand-in for AndroidX's pop-back-stack action (shrunk name I_2): pops the last back-stack entry.
package androidx.fragment.app;

public class I_2 {
    final FragmentManager manager;

    public I_2(FragmentManager manager, int id, int flags) {
        // id and flags are ignored: each run pops exactly one entry.
        this.manager = manager;
    }

    void run() {
        manager.popBackStack();
    }
}
