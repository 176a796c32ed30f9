/*
 * Builds a menu dialog whose option views all report to this fragment's onClick, and sets one
 * option's label from the lock flag in the arguments. The tapped view's id goes to whichever
 * fragment registered for the menu request key. Only the option views post a result; the negative
 * button just gets a DialogDismissListener.
 */
package app.notes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norvedor.dev.fornote.R;

/**
 * A note's menu. Tapping an option posts its view id under the menu request key, then closes.
 * Cancel only closes.
 */
public class BodyToggleDialog extends DialogFragment implements View.OnClickListener {
    public ResourceHelper strings;

    @Override
    public final Dialog Z() {
        this.strings = new ResourceHelper();
        View dialogView = View.inflate(this.s(), R.layout.dialog_note_menu, null);

        // The seven options have consecutive ids, from option_color to option_icon.
        for (int id = 2131231076; id <= 2131231082; id++) {
            dialogView.findViewById(id).setOnClickListener(this);
        }

        // A locked note offers unlocking, an unlocked one locking.
        boolean locked = this.x.getBoolean(this.strings.getString(2131820738));
        TextView lockText = dialogView.findViewById(2131231081);
        // A lock flag missing from the arguments reads as false, so the lock label is shown.
        if (locked) {
            lockText.setText(this.strings.getString(R.string.option_unlock));
        } else {
            lockText.setText(this.strings.getString(R.string.option_lock));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.s());
        builder.setView(dialogView);
        builder.setNegativeButton(this.strings.getString(2131820914), new DialogDismissListener(this, 1));
        return builder.create();
    }

    @Override
    public final void onClick(View view) {
        Bundle args = new Bundle();
        args.putInt(this.strings.getString(2131820733), view.getId());
        // The result carries only the view id, so the receiver must compare it against these same
        // option ids.
        this.w().setFragmentResult(this.strings.getString(2131820749), args);
        // Tapping a view inside a custom layout does not close an AlertDialog, so the fragment
        // dismisses itself after posting.
        this.dismissInternal(false, false);
    }
}
