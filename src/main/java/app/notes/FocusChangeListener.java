/*
 * Reacts to focus changes with behaviour chosen by kind. Kind 0 treats the target as a Dialog and
 * asks for the soft keyboard when focus arrives. Kind 1 casts the target to r2.c_2 and any other
 * kind to r2.i_2, passing the change on to them. The target's class must match kind or the cast
 * throws ClassCastException.
 */
package app.notes;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {

            case 0 -> {

                Dialog dialog = (Dialog) target;

                // show the soft keyboard once the dialog's view gains focus
                if (dialog.getWindow() != null && hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                };

            }


            case 1 -> {
                r2.c_2 delegate = (r2.c_2) target;
                delegate.t(delegate.u());
            }


            default -> {
                r2.i_2 delegate = (r2.i_2) target;
                delegate.l = hasFocus;
                delegate.q();

                if (!hasFocus) {
                    delegate.t(false);
                    delegate.m = false;
                }
            }


        }
    }
}
