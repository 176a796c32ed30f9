package app.notes;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Button listener for PageTitleDialog. which_ is fixed at construction, and the which argument of
 * onClick is ignored.
 */
public final class TextDialogClickListener implements DialogInterface.OnClickListener {
    public final PageTitleDialog dialog;
    public final int which_;
    public TextDialogClickListener(PageTitleDialog dialog, int which) {
        this.which_ = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Listener kind 0 sends the entered text back; any other kind only closes the dialog.
        if(this.which_ == 0) {
            String pg_name = this.dialog.titleText;
            Bundle args = new Bundle();
            String arg_cont = this.dialog.strings.getString(2131820740);
            args.putString(arg_cont, pg_name);
            FragmentManager fm = this.dialog.w();
            // showIconDialog registers this key, and the text is read back under the same
            // argument key.
            String in_page_dialog = this.dialog.strings.getString(2131820747);
            fm.setFragmentResult(in_page_dialog, args);
            this.dialog.dismissInternal(false, false);
        }
        else {
            this.dialog.dismissInternal(false, false);
        }
    }
}
