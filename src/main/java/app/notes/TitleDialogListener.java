/*
 * Handles the title dialog's buttons. Action 0 reads the typed title from the dialog's input,
 * sends it in a Bundle under the title key as a fragment result with the title request key, then
 * dismisses the dialog. Any other action only dismisses, so no result is delivered on that path,
 * and the pressed button index w is not used.
 */
package app.notes;

import android.content.DialogInterface;
import android.os.Bundle;

import com.norvedor.dev.fornote.R;

public final class TitleDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final EditNoteDialog dialog;

    public TitleDialogListener(EditNoteDialog editNoteDialogFragment, int action) {
        this.action = action;
        this.dialog = editNoteDialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int w) {
        EditNoteDialog f = this.dialog;


        switch (action) {

            case 0 -> {

                String title = f.input.getText().toString();


                // 編集内容を渡す
                Bundle bundle = new Bundle();
                // The bundle key and the request key both come from string resources, so the
                // receiving side must use the same resource strings to read the title.
                bundle.putString(f.resources.getString(R.string.args_editNoteTitle), title);

                // set callback result
                f.w().setFragmentResult(f.resources.getString(R.string.args_request_key_title), bundle);

                // close dialog
                f.dismissInternal(false, false);

            }

            default -> {
                // close dialog
                f.dismissInternal(false, false);
            }

        }

    }
}
