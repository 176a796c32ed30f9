/*
 * Closes a dialog fragment when one of its buttons is pressed, choosing the cast by kind: 0 means
 * an OptionDialogFragment and any other value a BodyToggleDialog. Both paths call
 * dismissInternal(false, false). The kind must match the dialog's real class or the cast throws
 * ClassCastException, and the pressed button index w is ignored.
 */
package app.notes;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogFragment dialog;

    public DialogDismissListener(DialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int w) {

        switch (kind) {

            case 0 -> {

                OptionDialogFragment d = (OptionDialogFragment) dialog;

                // close dialog
                d.dismissInternal(false, false);

            }


            default -> {
                // close dialog
                ((BodyToggleDialog) dialog).dismissInternal(false, false);
            }

        }
    }
}
