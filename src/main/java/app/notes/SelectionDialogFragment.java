/*
 * Builds a dialog of sort options whose visible set depends on the runtime type of M, and reports
 * the choice through the fragment result API. Z looks up the views for the chosen mode, hides the
 * rest, and makes this object the click listener of those looked-up views. A tap on any of them
 * reaches onClick(View), which packs the radio group's checked id and the tapped view's id into a
 * Bundle, posts it under one result key and closes the dialog. The negative button only closes the
 * dialog.
 */
package app.notes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norvedor.dev.fornote.R;

import ui.HostActivity;

public class SelectionDialogFragment extends DialogFragment implements DialogInterface.OnClickListener, View.OnClickListener {
    public RadioGroup radioGroup;
    public ResourceHelper strings;
    public TextView titleText;
    public TextView iconText;
    public TextView createDateText;
    public TextView updateDateText;
    public TextView checkedText;
    public TextView bodyText;
    public TextView colorText;
    public View dialogView;

    @Override
    public final Dialog Z() {
        // A new ResourceHelper is created on each call. Every later string lookup in this class
        // uses it, including those in onClick(View), so onClick depends on Z having run first.
        this.strings = new ResourceHelper();
        // The options shown depend on which screen opened the dialog.
        String type;
        if(M instanceof PageListFragment) {
            type = this.strings.getString(2131820862);
        }
        else if(M instanceof NoteListFragment) {
            type = this.strings.getString(2131820858);
        }
        else {
            type = this.strings.getString(2131820790);
        }
        // The layout is inflated without a parent and is attached to the dialog only through
        // builder.setView below.
        this.dialogView = View.inflate(this.s(), 2131427467, null);
        // Page-list mode shows the title, icon, date and colour keys, and hides checked and body.
        // Note-list mode shows only colour, checked and body. Any other mode hides
        // every option and leaves radioGroup unset.
        if (type.equals(this.strings.getString(2131820862))){
            radioGroup = dialogView.findViewById(R.id.select_radio);
            titleText = dialogView.findViewById(R.id.sortNote_title);
            iconText = dialogView.findViewById(R.id.sortNote_noteIcon);
            createDateText = dialogView.findViewById(R.id.sortNote_createDate);
            updateDateText = dialogView.findViewById(R.id.sortNote_updateDate);
            colorText = dialogView.findViewById(R.id.sort_item_flash);

            dialogView.findViewById(R.id.sort_item_checked).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sort_item_body).setVisibility(View.GONE);
        }
        else if (type.equals(this.strings.getString(2131820858))){
            radioGroup = dialogView.findViewById(R.id.select_radio);
            dialogView.findViewById(R.id.sortNote_title).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sortNote_noteIcon).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sortNote_createDate).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sortNote_updateDate).setVisibility(View.GONE);
            colorText = dialogView.findViewById(R.id.sort_item_flash);
            checkedText = dialogView.findViewById(R.id.sort_item_checked);
            bodyText = dialogView.findViewById(R.id.sort_item_body);
        }
        else{
            dialogView.findViewById(R.id.select_radio).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sortNote_title).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sortNote_noteIcon).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sortNote_createDate).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sortNote_updateDate).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sort_item_flash).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sort_item_checked).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sort_item_body).setVisibility(View.GONE);
        }
        HostActivity context = this.s();

        // The second argument selects a theme resource for the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131886396);
        builder.setView(dialogView);
        // Listeners go only on the views looked up for the current mode. The fields for hidden
        // options stay null; in note-list mode, for example, titleText through updateDateText are
        // never assigned.
        if (type.equals(this.strings.getString(2131820862))){
            radioGroup.setOnClickListener(this);
            titleText.setOnClickListener(this);
            iconText.setOnClickListener(this);
            createDateText.setOnClickListener(this);
            updateDateText.setOnClickListener(this);
            colorText.setOnClickListener(this);
        }
        else if (type.equals(this.strings.getString(2131820858))){
            radioGroup.setOnClickListener(this);
            colorText.setOnClickListener(this);
            checkedText.setOnClickListener(this);
            bodyText.setOnClickListener(this);
        }
        // Only a negative button is added, with this fragment as its listener, so pressing it
        // reaches onClick(DialogInterface, int).
        builder.setNegativeButton(this.strings.getString(2131820914), this);
        return builder.create();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so any dialog button closes the dialog without posting a
        // result.
        this.dismissInternal(false, false);
    }

    @Override
    public final void onClick(View view) {
        // getCheckedRadioButtonId returns -1 when no radio button is checked, so the receiver can
        // get -1 as the checked id.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        // The receiver learns which option was tapped from this id. It can also be the radio
        // group's own id, because the group itself was given this listener in both modes that show
        // it.
        int clickedId = view.getId();
        Bundle args = new Bundle();
        args.putInt(this.strings.getString(2131820734), checkedId);
        args.putInt(this.strings.getString(2131820733), clickedId);
        FragmentManager fm = this.w();
        // The result key is the same in every mode, so the receiver can tell the options apart
        // only by the two ids in the Bundle.
        fm.setFragmentResult(this.strings.getString(2131820751), args);
        // The dialog closes right after posting, so one tap posts one result.
        this.dismissInternal(false, false);
    }

}
