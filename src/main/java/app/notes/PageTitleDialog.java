/*
 * Puts the icon name from the arguments into an EditText and registers this fragment as its
 * TextWatcher, so titleText always holds the field's current text. TextDialogClickListener, kind 0
 * for the positive button and 1 for the negative one, reads that field. The EditText also gets a
 * FocusChangeListener tied to the dialog.
 */
package app.notes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.norvedor.dev.fornote.R;

/**
 * Edits a note's icon name. titleText follows the field's text, and TextDialogClickListener posts
 * it.
 */
public class PageTitleDialog extends DialogFragment implements TextWatcher {
    public ResourceHelper strings;
    public String titleText;

    @Override
    public final Dialog Z() {
        this.strings = new ResourceHelper();
        titleText = this.x.getString(this.strings.getString(2131820740));

        EditText editText = new EditText(this.s());
        editText.setText(titleText);
        // The watcher is added after setText, so the starting text does not pass through
        // afterTextChanged; titleText already holds it from the arguments.
        editText.addTextChangedListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.s());
        builder.setView(editText);
        builder.setPositiveButton(this.strings.getString(R.string.ok), new TextDialogClickListener(this, 0));
        builder.setNegativeButton(this.strings.getString(2131820914), new TextDialogClickListener(this, 1));
        AlertDialog alertDialog = builder.create();
        editText.setOnFocusChangeListener(new FocusChangeListener(alertDialog, 0));
        return alertDialog;
    }

    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        titleText = s.toString();
    }
}
