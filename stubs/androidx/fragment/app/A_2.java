// Stand-in for the back-press callback of AndroidX's FragmentManager (shrunk name A_2): pops the
// activity's back stack, or finishes the activity when the stack is empty.
package androidx.fragment.app;

import ui.HostActivity;

public class A_2 {
    final HostActivity activity;

    public A_2(HostActivity activity) {
        this.activity = activity;
    }

    public void handleOnBackPressed() {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.backStack.isEmpty()) {
            // AndroidX instead leaves an empty-stack back press to the activity.
            activity.finish();
        } else {
            manager.popBackStack();
        }
    }
}
