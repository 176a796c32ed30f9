package app.notes;

import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Button listener for AddPageDialog. kind is fixed at construction, and the which argument of
 * onClick is ignored.
 */
public final class RadioDialogClickListener implements DialogInterface.OnClickListener {
    public final AddPageDialog dialog;
    public final int kind;
    public RadioDialogClickListener(AddPageDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Listener kind 0 sends the selected type back; any other kind only closes the dialog.
        if(this.kind == 0) {
            String type;
            if(this.dialog.firstRadio.isChecked()) {
                // These two type strings are the ones openItem compares noteType against.
                type = this.dialog.strings.getString(2131820630);
            }
            else if (this.dialog.secondRadio.isChecked()) {
                type = this.dialog.strings.getString(2131820629);
            }
            else {
                type = this.dialog.strings.getString(2131820790);
            }
            // With neither radio checked, no result is posted and the dialog stays open.
            if (!type.equals(this.dialog.strings.getString(2131820790))) {
                Bundle args = new Bundle();
                args.putString(this.dialog.strings.getString(2131820742), type);
                this.dialog.w().setFragmentResult(this.dialog.strings.getString(2131820744), args);
                this.dialog.dismissInternal(false, false);
            }
        }
        else {
            this.dialog.dismissInternal(false, false);
        }
    }
}
