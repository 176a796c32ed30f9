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

/**
 * Option dialog. Clicking an option posts the checked radio id and the clicked view id under one
 * result key, then dismisses. Cancel only dismisses.
 */
public class SelectionDialogFragment extends DialogFragment implements DialogInterface.OnClickListener, View.OnClickListener {
    public RadioGroup radioGroup;
    public ResourceHelper strings;
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public TextView fifthText;
    public TextView sixthText;
    public TextView seventhText;
    public View dialogView;

    @Override
    public final Dialog Z() {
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
        this.dialogView = View.inflate(this.s(), 2131427467, null);
        // Page-list mode shows open, rename, password, background and set-colors, and hides cut
        // and paste. Note-list mode shows only set-colors, cut and paste. Any other mode hides
        // every option and leaves radioGroup unset.
        if (type.equals(this.strings.getString(2131820862))){
            radioGroup = dialogView.findViewById(R.id.select_radio);
            firstText = dialogView.findViewById(R.id.sortNote_title);
            secondText = dialogView.findViewById(R.id.sortNote_noteIcon);
            thirdText = dialogView.findViewById(R.id.sortNote_createDate);
            fourthText = dialogView.findViewById(R.id.sortNote_updateDate);
            seventhText = dialogView.findViewById(R.id.sort_item_flash);

            dialogView.findViewById(R.id.sort_item_checked).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sort_item_body).setVisibility(View.GONE);
        }
        else if (type.equals(this.strings.getString(2131820858))){
            radioGroup = dialogView.findViewById(R.id.select_radio);
            dialogView.findViewById(R.id.sortNote_title).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sortNote_noteIcon).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sortNote_createDate).setVisibility(View.GONE);
            dialogView.findViewById(R.id.sortNote_updateDate).setVisibility(View.GONE);
            seventhText = dialogView.findViewById(R.id.sort_item_flash);
            fifthText = dialogView.findViewById(R.id.sort_item_checked);
            sixthText = dialogView.findViewById(R.id.sort_item_body);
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

        AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131886396);
        builder.setView(dialogView);
        // Listeners go only on the views looked up for the current mode. The fields for hidden
        // options stay null; in note-list mode, for example, firstText through fourthText are
        // never assigned.
        if (type.equals(this.strings.getString(2131820862))){
            radioGroup.setOnClickListener(this);
            firstText.setOnClickListener(this);
            secondText.setOnClickListener(this);
            thirdText.setOnClickListener(this);
            fourthText.setOnClickListener(this);
            seventhText.setOnClickListener(this);
        }
        else if (type.equals(this.strings.getString(2131820858))){
            radioGroup.setOnClickListener(this);
            seventhText.setOnClickListener(this);
            fifthText.setOnClickListener(this);
            sixthText.setOnClickListener(this);
        }
        String cancel_str = this.strings.getString(2131820914);
        builder.setNegativeButton(cancel_str, this);
        return builder.create();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dismissInternal(false, false);
    }

    @Override
    public final void onClick(View view) {
        // RadioGroup returns -1 when no button is checked, and that value is posted as is.
        int last_selected = radioGroup.getCheckedRadioButtonId();
        int selected_ = view.getId();
        Bundle args = new Bundle();
        String an = this.strings.getString(2131820734);
        args.putInt(an, last_selected);
        String aan = this.strings.getString(2131820733);
        args.putInt(aan, selected_);
        FragmentManager fm = this.w();
        String fragment_cont = this.strings.getString(2131820751);
        fm.setFragmentResult(fragment_cont, args);
        this.dismissInternal(false, false);
    }

}
