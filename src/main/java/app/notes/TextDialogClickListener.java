package app.notes;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Button listener for PageTitleDialog. kind is fixed at construction, and the which argument of
 * onClick is ignored.
 */
public final class TextDialogClickListener implements DialogInterface.OnClickListener {
    public final PageTitleDialog dialog;
    public final int kind;
    public TextDialogClickListener(PageTitleDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Listener kind 0 sends the entered text back; any other kind only closes the dialog.
        if(this.kind == 0) {
            Bundle args = new Bundle();
            args.putString(this.dialog.strings.getString(2131820740), this.dialog.titleText);
            FragmentManager fm = this.dialog.w();
            // showIconDialog registers this key, and the text is read back under the same
            // argument key.
            fm.setFragmentResult(this.dialog.strings.getString(2131820747), args);
            this.dialog.dismissInternal(false, false);
        }
        else {
            this.dialog.dismissInternal(false, false);
        }
    }
}
