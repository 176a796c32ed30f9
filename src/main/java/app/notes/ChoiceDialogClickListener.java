package app.notes;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Button listener for ChoiceDialog. which_ is fixed at construction, and the which argument of
 * onClick is ignored.
 */
public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    public final ChoiceDialog dialog;
    public final int which_;
    public ChoiceDialogClickListener(ChoiceDialog dialog, int which) {
        this.which_ = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Listener kind 0 sends the chosen colour back; any other kind only closes the dialog.
        if(this.which_ == 0) {
            int chosen_color = this.dialog.selectedChoice;
            Bundle args = new Bundle();
            String arg_cont = this.dialog.strings.getString(2131820735);
            args.putInt(arg_cont, chosen_color);
            // SearchFragment registers for this result key and reads the colour under this
            // argument key.
            FragmentManager fm = this.dialog.w();
            String color_select = this.dialog.strings.getString(2131820745);
            fm.setFragmentResult(color_select, args);
            this.dialog.dismissInternal(false, false);
        }
        else {
            this.dialog.dismissInternal(false, false);
        }
    }
}
