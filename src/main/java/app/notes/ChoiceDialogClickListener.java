package app.notes;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Button listener for ChoiceDialog. kind is fixed at construction, and the which argument of
 * onClick is ignored.
 */
public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    public final ChoiceDialog dialog;
    public final int kind;
    public ChoiceDialogClickListener(ChoiceDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Listener kind 0 sends the chosen colour back; any other kind only closes the dialog.
        if(this.kind == 0) {
            Bundle args = new Bundle();
            args.putInt(this.dialog.strings.getString(2131820735), this.dialog.selectedChoice);
            // SearchFragment registers for this result key and reads the colour under this
            // argument key.
            FragmentManager fm = this.dialog.w();
            fm.setFragmentResult(this.dialog.strings.getString(2131820745), args);
            this.dialog.dismissInternal(false, false);
        }
        else {
            this.dialog.dismissInternal(false, false);
        }
    }
}
