/*
 * Builds the type picker as an AlertDialog around an inflated layout, and keeps both radios in
 * public fields because RadioDialogClickListener is given this fragment and reads them. The same
 * listener class serves both buttons, told apart by kind 0 for the positive one and 1 for the
 * negative one.
 */
package app.notes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.norvedor.dev.fornote.R;

/**
 * Chooses the type of a new note: the first radio is the text type, the second the checklist type.
 * RadioDialogClickListener reads the radios and posts the choice.
 */
public class AddPageDialog extends DialogFragment {
    public RadioButton firstRadio;
    public RadioButton secondRadio;
    public ResourceHelper strings;

    @Override
    public final Dialog Z() {
        this.strings = new ResourceHelper();
        View dialogView = View.inflate(this.s(), R.layout.dialog_add_page, null);
        firstRadio = dialogView.findViewById(R.id.addPage_text);
        secondRadio = dialogView.findViewById(R.id.addPage_list);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.s());
        builder.setView(dialogView);
        // The builder gets no listener here, because one attached through the builder would close
        // the dialog on every tap; the working handler is attached to the button later.
        builder.setPositiveButton(this.strings.getString(R.string.ok), null);
        builder.setNegativeButton(this.strings.getString(2131820914), new RadioDialogClickListener(this, 1));
        AlertDialog alertDialog = builder.create();
        // OK is wired once the dialog shows, so the dialog stays open while no type is chosen;
        // RadioDialogClickListener closes it after posting a type.
        RadioDialogClickListener okListener = new RadioDialogClickListener(this, 0);
        // getButton only returns the button once the dialog has been shown, which is why the
        // hookup is done inside the show listener.
        alertDialog.setOnShowListener(d -> alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> okListener.onClick(alertDialog, AlertDialog.BUTTON_POSITIVE)));
        return alertDialog;
    }
}
