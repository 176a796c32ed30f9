/*
 * Shows and edits the text of one note page in an EditText, keeping the stored page and the note's
 * update date in step with what the user types. newInstance packs the note id into the argument
 * bundle. G loads the note and its first page, creating a page if the note has none, and H fills
 * the EditText and registers this fragment as its focus, text and click listener. A change is
 * written back after each committed edit and on focus loss, each time also stamping
 * note.updateDate and saving the note. M saves the page once more.
 */
package app.notes;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norvedor.dev.fornote.R;
import com.norvedor.dev.fornote.forNoteAppContext;

import java.util.ArrayList;

import storage.NoteDatabase;

public class EditNoteFragment extends Fragment implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {

    public EditText editText;

    public Note note;
    public NoteItem body;

    public ResourceHelper stringResources;

    public EditNoteFragment() {
        // Required empty public constructor
    }

    /**
     * Stores noteId under the key text of R.string.args_noteId, the same key G reads back through
     * ResourceHelper. The bundle is then passed to X.
     */
    public static EditNoteFragment newInstance(long noteId) {
        Context appContext = forNoteAppContext.instance.getApplicationContext();
        EditNoteFragment fragment = new EditNoteFragment();
        Bundle args = new Bundle();

        args.putLong(appContext.getResources().getString(R.string.args_noteId), noteId);

        fragment.X(args);
        return fragment;
    }

    @Override
    public void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);

        stringResources = new ResourceHelper();
        // If x holds no bundle, note and body stay null. H then reads body.colorA, so the fragment
        // needs its arguments, as newInstance sets them.
        Bundle arguments = x;

        if (arguments != null) {
            long noteId = arguments.getLong(stringResources.getString(R.string.args_noteId));

            // get Note
            note = new NoteDatabase(21).findNote(noteId);

            // get & create page(s)
            ArrayList<NoteItem> pages = note.loadPages();
            // Example: a new note with no pages gets addPage(0, noteId), because findPages on the
            // same id also returned an empty list. pages is then reloaded before get(0) is called.
            if (pages.size() == 0) {
                NoteDatabase database = new NoteDatabase(21);
                database.addPage(database.findPages(note.noteId).size(), note.noteId);
                pages = note.loadPages();
            }

            // get current page
            body = pages.get(0);


        }
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_note_edit, container, false);


        editText = view.findViewById(R.id.editNote_body);
        editText.setOnFocusChangeListener(this);
        // The text watcher is registered before setText, so setText fires afterTextChanged once.
        // Because the text then equals body.body, that call saves nothing.
        editText.addTextChangedListener(this);
        editText.setOnClickListener(this);

        // The page's colorA becomes the editor background.
        editText.setBackgroundColor(this.body.colorA);
        editText.setText(this.body.body);


        // A locked note's editor cannot take focus, so no typing reaches the watcher. Taps are
        // handled by onClick below, which shows the locked message.
        if (note.editLock) editText.setFocusable(false);



        return view;
    }


    @Override
    public void M() {
        super.M();

        // Saves the page unconditionally, unlike the listeners, and does not touch
        // note.updateDate.
        this.body.save();
    }



    // --------------------------------------------------------
    // EditText OnFocusChange Listener ----------------------------------------

    @Override
    public void onFocusChange(View view, boolean b) {
        // Only loss of focus triggers a save here. The equality check skips the write when the
        // text is unchanged, for example when afterTextChanged has already stored it.
        if (!b) {
            // フォーカスが当たらなくなったらデータベースに反映させる
            String oldBodyText = this.body.body;
            String newBodyText = editText.getText().toString();
            if (!newBodyText.equals(oldBodyText)) {
                this.body.body = newBodyText;
                this.body.save();

                // 更新日を再設定
                String now = stringResources.format(ResourceHelper.now());
                this.note.updateDate = now;
                this.note.save();
            }
        }
    }



    // --------------------------------------------------------
    // editText OnChange Listener ---------------------------------------------

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        Log.d("v", "#### report #### afterTextChanged()");

        // --------------------------------------------------------
        //  IME の入力中(composingText)かどうかを判断するコード

        // 変換中かどうかの判定
        boolean combining = false;
        int s_length = s.length();

        // Scans every span over the whole text. A single span flagged SPAN_COMPOSING is enough to
        // treat the text as mid-conversion, and the mask test requires every bit of SPAN_COMPOSING
        // to be set in flags.
        Object[] spans = s.getSpans(0, s_length, Object.class);
        if (spans != null) {
            for (Object span : spans) {
                int flags = s.getSpanFlags(span);
                if ((flags & Spannable.SPAN_COMPOSING) == Spannable.SPAN_COMPOSING) {
                    combining = true;
                }
            }
        }

        // 変換中ではないなら以下の処理
        if (!combining) {

            // EditText
            String oldBodyText = this.body.body;
            String newBodyText = editText.getText().toString();
            // Each committed edit that changes the text writes both the page and the note, so
            // saving happens per change rather than only when the user leaves the field.
            if (!newBodyText.equals(oldBodyText)) {

                //データベースにデータを書き込む pageDataを更新　変更を適用
                this.body.body = newBodyText;
                this.body.save();

                // 更新日を再設定
                String now = stringResources.format(ResourceHelper.now());
                this.note.updateDate = now;
                this.note.save();

            }

        }


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    // --------------------------------------------------------
    // EditText Click Listener

    @Override
    public void onClick(View view) {
        // The toast is the only response to taps on a locked note; taps on unlocked notes do
        // nothing here.
        if (this.note.editLock) {
            this.stringResources.showToast(this.stringResources.getString(R.string.editNote_editLocked), Toast.LENGTH_SHORT);
        }
    }
}
