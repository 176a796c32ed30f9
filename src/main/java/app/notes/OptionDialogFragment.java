/*
 * Builds a plain AlertDialog whose title and message are read from the arguments under two
 * string-resource keys. It has a single positive button that gets a DialogDismissListener of kind
 * 0.
 */
package app.notes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norvedor.dev.fornote.R;

/**
 * Version dialog. Title and message come from the arguments; the one button only closes it.
 */
public class OptionDialogFragment extends DialogFragment {

    @Override
    public final Dialog Z() {
        ResourceHelper strings = new ResourceHelper();
        Bundle args = this.x;
        // A key absent from the arguments makes getString return null for that text.
        String title = args.getString(strings.getString(2131820739));
        String message = args.getString(strings.getString(2131820736));

        AlertDialog.Builder builder = new AlertDialog.Builder(this.s());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(strings.getString(R.string.ok), new DialogDismissListener(this, 0));
        return builder.create();
    }
}
