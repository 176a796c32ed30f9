// Stand-in for AndroidX's DialogFragment (shrunk name l_2): Z() builds the Dialog, a0(fm, tag)
// adds the fragment and shows the dialog, dismissInternal closes the dialog and removes the
// fragment. A dialog closed by the user is removed too.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
    public Dialog dialog;

    public Dialog Z() {
        return new Dialog(s());
    }

    /**
     * The dialog is built and shown inside this call, while AndroidX's show only schedules the
     * add.
     */
    public void a0(FragmentManager manager, String tag) {
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.g(0, this, tag, 1);
        transaction.e(false);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (manager != null) {
            manager.remove(this);
        }
    }

    @Override
    void createView(ViewGroup container) {
        dialog = Z();
        final FragmentManager holder = manager;
        dialog.setOnDismissListener(d -> holder.remove(this));
        dialog.show();
    }

    @Override
    void destroyView() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
