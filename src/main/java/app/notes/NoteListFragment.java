/*
 * On creation, loads the note named in the arguments and its items, then H binds the items to a
 * NoteListAdapter of kind 0 and wires the list and the add and sort buttons to this fragment.
 * Every change follows the same steps: edit the NoteItem, save it, stamp and save the note through
 * touchNote, then refresh. The refresh is either notifyDataSetChanged on the same list or
 * reloadItems with a fresh query. A dialog is opened only after this fragment registers for its
 * request key, and the answers are matched against those keys in onFragmentResult.
 */
package app.notes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvedor.dev.fornote.R;
import com.norvedor.dev.fornote.forNoteAppContext;

import java.util.ArrayList;
import java.util.Collections;

import storage.NoteDatabase;

/**
 * Shows one checklist note as a list of its items. Row clicks arrive through onItemClick, and
 * dialog results through onFragmentResult, acting on the row stored in selectedPosition.
 */
public class NoteListFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener, FragmentResultListener {

    public ResourceHelper res;

    /**
     * Loaded once in G. items is the list the adapter shows, so changes to its elements appear
     * after notifyDataSetChanged.
     */
    public Note note;
    public ArrayList<NoteItem> items;
    /**
     * Row index from the last onItemClick. Results that arrive later still use it, so it must
     * point at the same item when the dialog returns.
     */
    public int selectedPosition;

    public ListView listView;
    public FloatingActionButton addButton;
    public FloatingActionButton sortButton;
    public NoteListAdapter adapter;

    public NoteListFragment() {
        // Required empty public constructor
    }

    /**
     * The note id travels in the arguments bundle under the args_noteId key, which G reads back.
     */
    public static NoteListFragment newInstance(long noteId) {
        Context appContext = forNoteAppContext.instance.getApplicationContext();
        NoteListFragment fragment = new NoteListFragment();
        Bundle args = new Bundle();

        args.putLong(appContext.getResources().getString(R.string.args_noteId), noteId);

        fragment.X(args);
        return fragment;
    }

    @Override
    public void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);

        res = new ResourceHelper();
        Bundle arguments = x;

        // Without arguments, note and items stay null.
        if (arguments != null) {
            // A noteId key missing from the arguments reads as 0, which is passed to findNote like
            // any other id.
            long noteId = arguments.getLong(res.getString(R.string.args_noteId));
            note = new NoteDatabase(21).findNote(noteId);
            items = note.loadPages();
        }
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_note_list, container, false);

        listView = view.findViewById(R.id.noteList_list);
        addButton = view.findViewById(R.id.noteList_add);
        sortButton = view.findViewById(R.id.noteList_sort);

        // H uses the items loaded in G, so G must have found the note before the view is built.
        adapter = new NoteListAdapter(0, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        addButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);

        return view;
    }

    // Re-queries the items and shows them with a new adapter.
    public final void reloadItems() {
        // A new adapter is needed rather than a notify, because items is now a different list
        // object.
        items = note.loadPages();
        adapter = new NoteListAdapter(0, items);
        listView.setAdapter(adapter);
    }

    // Stamps the note with the current time and saves it, after any change to its items.
    public final void touchNote() {
        // Called after every edit below, so each item change also updates and saves the note
        // itself.
        note.updateDate = res.format(ResourceHelper.now());
        note.save();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.noteList_add) {
            // The new item goes after the existing ones.
            new NoteDatabase(21).addPage(items.size(), note.noteId);
            // Example: with three items, the new one is added at position 3; the note is then
            // stamped and the list read again so the new row shows.
            touchNote();
            reloadItems();
        } else if (id == R.id.noteList_sort) {
            FragmentManager fm = t();
            // Registered before the dialog is shown, so the answer posted under this key reaches
            // the sort branch of onFragmentResult. Registering again for the same key replaces the
            // earlier listener.
            fm.setFragmentResultListener(res.getString(2131820751), this, this);
            SelectionDialogFragment sortDialog = new SelectionDialogFragment();
            sortDialog.a0(fm, res.getString(2131820866));
        }
    }

    /**
     * The clicked view is the row's checkbox, text or menu button, handed on by NoteItemClickListener.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Stored because the dialog results carry no position and need it to find the row again.
        selectedPosition = position;
        NoteItem item = items.get(position);
        switch (view.getId()) {
            case 2131230861 -> {
                // Flips the flag and stores it at once; no adapter refresh is made in this case.
                item.checked = !item.checked;
                item.save();
                touchNote();
            }
            case 2131230860 -> {
                Bundle arg = new Bundle();
                // The item's body goes to the editor dialog as its starting text.
                arg.putString(res.getString(2131820737), item.body);
                FragmentManager fm = t();
                // Answered in the first branch of onFragmentResult.
                fm.setFragmentResultListener(res.getString(2131820746), this, this);
                EditNoteDialog dialog = new EditNoteDialog();
                dialog.X(arg);
                dialog.a0(fm, res.getString(2131820859));
            }
            case 2131230863 -> {
                Bundle arg = new Bundle();
                // Only the first colour is offered as the starting choice.
                arg.putInt(res.getString(2131820735), item.colorA);
                FragmentManager fm = t();
                fm.setFragmentResultListener(res.getString(2131820745), this, this);
                ChoiceDialog dialog = new ChoiceDialog();
                dialog.X(arg);
                dialog.a0(fm, res.getString(2131820864));
            }
            // Clicks on any other view of the row do nothing.
            default -> {
            }
        }
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle args) {
        if (requestKey.equals(res.getString(2131820746))) {
            // selectedPosition is read again here, so the row edited is the one clicked when the
            // dialog opened.
            NoteItem item = items.get(selectedPosition);
            item.body = args.getString(res.getString(2131820737));
            item.save();
            touchNote();
            adapter.notifyDataSetChanged();
        } else if (requestKey.equals(res.getString(2131820745))) {
            NoteItem item = items.get(selectedPosition);
            // Only colorA changes; colorB keeps its value.
            item.colorA = args.getInt(res.getString(2131820735));
            item.save();
            touchNote();
            adapter.notifyDataSetChanged();
        } else if (requestKey.equals(res.getString(2131820751))) {
            // Two ints from the sort dialog's result, passed to NoteComparator together with the
            // name "NoteItem" and 0.
            int radioId = args.getInt(res.getString(2131820734));
            int clickedViewId = args.getInt(res.getString(2131820733));

            // Sorts a fresh query, then stores the new order of every item.
            ArrayList<NoteItem> sorted = note.loadPages();
            // The sort runs on the fresh copy, not on items, so the shown list stays as it was
            // until reloadItems replaces it.
            Collections.sort(sorted, new NoteComparator(radioId, clickedViewId, NoteItem.class.getSimpleName(), 0));
            // The list returned by renumberPages is the one allPagesSaved then writes, item by
            // item.
            sorted = Note.renumberPages(sorted);
            Note.allPagesSaved(sorted);
            touchNote();
            // The reload reads the new order back from the database.
            reloadItems();
        }
    }
}
