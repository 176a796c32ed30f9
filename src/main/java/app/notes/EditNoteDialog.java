/*
 * Builds a dialog holding a single EditText filled with the title from the arguments. input is
 * public because TitleDialogListener reads it; that listener is created with this fragment and
 * kind 0 for the positive button or 1 for the negative one. The field also gets a
 * FocusChangeListener tied to the built dialog.
 */
package app.notes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.norvedor.dev.fornote.R;

/**
 * Edits a title. input starts at the title in the arguments, and TitleDialogListener posts its
 * text.
 */
public class EditNoteDialog extends DialogFragment {
    public ResourceHelper resources;
    public EditText input;

    @Override
    public final Dialog Z() {
        this.resources = new ResourceHelper();
        input = new EditText(this.s());
        input.setText(this.x.getString(this.resources.getString(R.string.args_editNoteTitle)));

        AlertDialog.Builder builder = new AlertDialog.Builder(this.s());
        builder.setView(input);
        builder.setPositiveButton(this.resources.getString(R.string.ok), new TitleDialogListener(this, 0));
        builder.setNegativeButton(this.resources.getString(2131820914), new TitleDialogListener(this, 1));
        AlertDialog alertDialog = builder.create();
        input.setOnFocusChangeListener(new FocusChangeListener(alertDialog, 0));
        return alertDialog;
    }
}
