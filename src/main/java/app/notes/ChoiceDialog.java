/*
 * Loads colour values and their names from two resource arrays and shows the names as a
 * single-choice list with the current colour checked. The pick is tracked in selectedChoice as a
 * colour value, not an index. Both buttons get a ChoiceDialogClickListener on this fragment, kind
 * 0 for the positive one and 1 for the negative one.
 */
package app.notes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;

import androidx.fragment.app.DialogFragment;

import com.norvedor.dev.fornote.R;

/**
 * Chooses a colour from the note colour array, listed by name. selectedChoice starts at the colour
 * in the arguments and follows the picked item; ChoiceDialogClickListener posts it.
 */
public class ChoiceDialog extends DialogFragment implements DialogInterface.OnClickListener {
    public ResourceHelper strings;
    public int selectedChoice;

    int[] colors;

    @Override
    public final Dialog Z() {
        this.strings = new ResourceHelper();
        // If the positive button is pressed without touching the list, this same starting colour
        // is sent back.
        selectedChoice = this.x.getInt(this.strings.getString(2131820735));

        TypedArray colorArray = this.x().obtainTypedArray(R.array.note_colors);
        colors = new int[colorArray.length()];
        // The item that holds the current colour starts checked; -1 checks none.
        int checked = -1;
        for (int i = 0; i < colors.length; i++) {
            // An entry that is not a colour reads as 0.
            colors[i] = colorArray.getColor(i, 0);
            // There is no break, so if two entries hold the same colour the later index is the one
            // checked.
            if (colors[i] == selectedChoice) checked = i;
        }
        colorArray.recycle();
        // Names and colours are matched only by index: onClick turns item which into
        // colors[which], so both arrays must list the colours in the same order.
        String[] names = this.x().getStringArray(R.array.note_color_names);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.s());
        builder.setSingleChoiceItems(names, checked, this);
        builder.setPositiveButton(this.strings.getString(R.string.ok), new ChoiceDialogClickListener(this, 0));
        builder.setNegativeButton(this.strings.getString(2131820914), new ChoiceDialogClickListener(this, 1));
        return builder.create();
    }

    // Picking an item only selects its colour; the buttons send or discard it.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        selectedChoice = colors[which];
    }
}
