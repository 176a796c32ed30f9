/*
 * Searches every note of every page and lists the matches with a NoteListAdapter of kind 1. A row
 * click records selectedIndex and the scroll position, then opens the note, the icon dialog or the
 * note menu; each dialog is shown only after this fragment registers for its key. onFragmentResult
 * dispatches on that key. The menu key leads to the lock toggle, further dialogs, a colour reset
 * or a delete; the title, icon and colour keys write into the selected Note and save it. Every
 * handler reads items.get(selectedIndex), so items, selectedIndex and query are the shared state.
 */
package app.notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import java.util.ArrayList;

import search.QueryTextListener;
import storage.NoteDatabase;

// Search screen listing the notes whose title or body contains the query.
public class SearchFragment extends Fragment implements QueryTextListener, View.OnClickListener, AdapterView.OnItemClickListener, FragmentResultListener {
    /**
     * Index of the row last clicked; set only in onItemClick.
     */
    public int selectedIndex;
    /**
     * Null until the first submit; after a delete, the search is re-run only when this is set.
     */
    public String query;
    public NoteListAdapter adapter;
    public ListView listView;
    public SearchView searchView;
    /**
     * Holds the Note objects returned by filterItems, cast back to Note wherever they are read.
     */
    public ArrayList items;
    public ResourceHelper strings;
    /**
     * Together with scrollTop, the first visible row and its pixel offset recorded in onItemClick
     * and reapplied after a delete.
     */
    public int scrollIndex;
    public int scrollTop;

    /**
     * Returns every note whose title or any body page contains the query, as a case-sensitive
     * substring. Bodies are loaded only when the title misses. An empty query matches every note,
     * because indexOf of an empty string is 0.
     */
    public static ArrayList filterItems(String query) {
        // Every page is read, then each page's notes, so one search makes one query per page plus
        // one per note whose title misses.
        ArrayList<Page> pages = new NoteDatabase(21).queryAllPages();
        ArrayList<Note> matches = new ArrayList<>();
        for (Page page : pages) {
            ArrayList<Note> children = page.queryPages();
            // Pages with no child notes add nothing.
            if (children.size() == 0) continue;
            for (Note note : children) {
                boolean titleHit;
                // Example: the query "shop" matches the title "shopping list" at index 0, while
                // "Shop" does not, because indexOf is case sensitive.
                titleHit = note.title.indexOf(query) != -1;
                if (!titleHit) {
                    boolean bodyHit = false;
                    ArrayList<NoteItem> bodies = note.loadPages();
                    // The loop does not stop at the first hit, so once the title misses, every
                    // body of the note is scanned.
                    for (NoteItem body : bodies) {
                        if (body.body.indexOf(query) != -1) {
                            bodyHit = true;
                        }
                    }
                    if (!bodyHit) continue;
                }
                // Reached either by a title hit or, past the continue above, by a body hit.
                matches.add(note);
            }
        }
        return matches;
    }

    @Override
    public final void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
        strings = new ResourceHelper();
    }

    @Override
    public final View H(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(2131427460, parent, false);
        searchView = view.findViewById(2131231282);
        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(true);
        searchView.b();
        listView = view.findViewById(2131231283);
        // Only a submitted query fills the list; nothing is listed before the first submit.
        searchView.setOnQueryTextListener(this);
        searchView.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        return view;
    }

    /**
     * Clicks on the search field arrive here and do nothing.
     */
    @Override
    public final void onClick(View v) {
    }

    // Keeps the query and lists the notes that match it.
    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.query = query;
        // Each submit runs the whole search again and replaces both the list and the adapter.
        items = filterItems(query);
        adapter = new NoteListAdapter(1, items);
        listView.setAdapter(adapter);
        return true;
    }

    // Opens the item at `index`, addressed by `id`, in the fragment that matches its type.
    public final void openItem(int index, long id) {
        // The type string decides which screen opens; the id passed in is what that screen loads.
        String itemType = ((Note) items.get(index)).noteType;
        Fragment fragment = null;
        if (itemType.equals(strings.getString(2131820630))) {
            fragment = EditNoteFragment.newInstance(id);
        } else if (itemType.equals(strings.getString(2131820629))) {
            fragment = NoteListFragment.newInstance(id);
        }
        // A type that matches neither string leaves fragment null, so nothing is opened.
        if (fragment != null) {
            FragmentManager fm = w();
            BackStackRecord tx = new BackStackRecord(fm);
            tx.g(2131230883, fragment, null, 1);
            tx.c();
            tx.e(false);
        }
    }

    // Shows the text dialog pre-populated with the selected item's icon text.
    public final void showIconDialog() {
        // The icon text comes from the row at selectedIndex, so that index must be set first.
        String iconText = ((Note) items.get(selectedIndex)).noteIcon;
        Bundle b = new Bundle();
        // The same key that PageTitleDialog reads its starting text from.
        b.putString(strings.getString(2131820740), iconText);
        FragmentManager fm = t();
        // The listener is registered before the dialog is shown. TextDialogClickListener posts its
        // result under this same key.
        fm.setFragmentResultListener(strings.getString(2131820747), this, this);
        PageTitleDialog dialog = new PageTitleDialog();
        dialog.X(b);
        dialog.a0(fm, strings.getString(2131820865));
    }

    /**
     * Every branch acts on items.get(selectedIndex), so selectedIndex must still be the row set in
     * onItemClick when the dialog was opened.
     */
    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        boolean changed;
        // The menu request key, under which BodyToggleDialog posts the id of the tapped option.
        if (requestKey.equals(strings.getString(2131820749))) {
            // Read under the key BodyToggleDialog uses; each branch below compares it with one of
            // that dialog's option ids.
            int which = result.getInt(strings.getString(2131820733));
            // This is also the option whose label BodyToggleDialog switches between lock and
            // unlock.
            if (which == 2131231081) {
                boolean executed;
                boolean wasLocked;
                // Toggle, then save. If save returns -1, the old value is put back and saved again
                // so the row and the store agree. The title, icon and colour branches below follow
                // the same pattern.
                wasLocked = ((Note) items.get(selectedIndex)).editLock;
                ((Note) items.get(selectedIndex)).editLock = !wasLocked;
                // Only a return of -1 from save counts as failure.
                executed = ((Note) items.get(selectedIndex)).save() != -1;
                if (!executed) {
                    ((Note) items.get(selectedIndex)).editLock = wasLocked;
                    ((Note) items.get(selectedIndex)).save();
                }
            } else if (which == 2131231080) {
                // The rename option opens the title editor with the current title.
                String title = ((Note) items.get(selectedIndex)).title;
                Bundle b = new Bundle();
                b.putString(strings.getString(2131820737), title);
                FragmentManager fm = t();
                // Registers the key handled by the title branch further down.
                fm.setFragmentResultListener(strings.getString(2131820746), this, this);
                EditNoteDialog dialog = new EditNoteDialog();
                dialog.X(b);
                dialog.a0(fm, strings.getString(2131820859));
            } else if (which == 2131231079) {
                // Opens the selected note by its own noteId.
                openItem(selectedIndex, ((Note) items.get(selectedIndex)).noteId);
            } else if (which == 2131231082) {
                showIconDialog();
            } else if (which == 2131231076) {
                int itemColor = ((Note) items.get(selectedIndex)).bgColor1;
                Bundle b = new Bundle();
                // The key that ChoiceDialog reads its starting colour from.
                b.putInt(strings.getString(2131820735), itemColor);
                FragmentManager fm = t();
                // ChoiceDialogClickListener posts the chosen colour under this key and argument.
                fm.setFragmentResultListener(strings.getString(2131820745), this, this);
                ChoiceDialog dialog = new ChoiceDialog();
                dialog.X(b);
                dialog.a0(fm, strings.getString(2131820864));
            } else if (which == 2131231077) {
                // Both colours are written to the note and to each of its body pages before the
                // list is refreshed.
                int color1 = util.ColorResolver.getColor(strings.context, 2131034149);
                int color2 = util.ColorResolver.getColor(strings.context, 2131034150);
                ((Note) items.get(selectedIndex)).bgColor1 = color1;
                ((Note) items.get(selectedIndex)).bgColor2 = color2;
                ((Note) items.get(selectedIndex)).save();
                for (NoteItem body : (ArrayList<NoteItem>) ((Note) items.get(selectedIndex)).loadPages()) {
                    body.colorA = color1;
                    body.colorB = color2;
                    body.save();
                }
                // The Note objects in items were changed in place, so notifying the current
                // adapter is enough.
                adapter.notifyDataSetChanged();
            } else if (which == 2131231078) {
                // Deletes the selected note from its entry page and closes the gap in the
                // ordering. Example: orders 0,1,2,3 with order 2 selected become 0,1,2 after
                // renumbering, and the last one (2) equals 3 - 1.
                ArrayList original = new NoteDatabase(21).findPage(((Note) items.get(selectedIndex)).entryPage).queryPages();
                // Only the copies are edited, so original keeps the old order to restore from.
                ArrayList copies = Page.copyAll(original);
                // This removes by position, so it relies on entryPageOrder equalling the note's
                // index in the list.
                copies.remove(((Note) items.get(selectedIndex)).entryPageOrder);
                ArrayList compacted = Page.renumber(copies);
                // The last note's order before the delete, used to check the renumbered list.
                int lastIndexInOriginal = ((Note) original.get(original.size() - 1)).entryPageOrder;
                // A single note with order 0 leaves an empty list. Any other case must end exactly
                // one below the old last order. If neither holds, nothing is saved or deleted.
                boolean renumbered = (
                    compacted.size() == 0 && lastIndexInOriginal == 0
                ) || (
                    compacted.size() > 0 && lastIndexInOriginal - 1 == ((Note) compacted.get(compacted.size() - 1)).entryPageOrder
                );
                // Leaves without saving, deleting or refreshing anything.
                if (!renumbered) return;
                // The renumbered order is stored first. The note is deleted only after that
                // succeeds, and a failed delete rewrites the original order.
                if (!Page.allSaved(compacted)) {
                    // Restore the previous ordering when the new one could not be stored.
                    Page.allSaved(original);
                } else {
                    // The note deleted is the element of original at the selected note's
                    // entryPageOrder.
                    if (((Note) original.get(((Note) items.get(selectedIndex)).entryPageOrder)).delete() == -1) {
                        Page.allSaved(original);
                    }
                    // With no query, the current items are reused.
                    if (query != null) {
                        // The search is run again so that the list reflects the delete.
                        items = filterItems(query);
                    }
                    // A fresh adapter is set, then the scroll position saved in onItemClick is
                    // restored.
                    adapter = new NoteListAdapter(1, items);
                    listView.setAdapter(adapter);
                    listView.setSelectionFromTop(scrollIndex, scrollTop);
                }
            }
        } else if (requestKey.equals(strings.getString(2131820746))) {
            String newTitle = result.getString(strings.getString(2131820737));
            // Kept so the title can be put back if saving fails.
            String originalTitle = ((Note) items.get(selectedIndex)).title;
            ((Note) items.get(selectedIndex)).title = newTitle;
            changed = ((Note) items.get(selectedIndex)).save() != -1;
            if (!changed) {
                ((Note) items.get(selectedIndex)).title = originalTitle;
                ((Note) items.get(selectedIndex)).save();
            }
            // The list is refreshed whether or not the save succeeded.
            adapter.notifyDataSetChanged();
        } else if (requestKey.equals(strings.getString(2131820747))) {
            String newIcon = result.getString(strings.getString(2131820740));
            String originalIcon = ((Note) items.get(selectedIndex)).noteIcon;
            ((Note) items.get(selectedIndex)).noteIcon = newIcon;
            changed = ((Note) items.get(selectedIndex)).save() != -1;
            if (!changed) {
                ((Note) items.get(selectedIndex)).noteIcon = originalIcon;
                ((Note) items.get(selectedIndex)).save();
            }
            adapter.notifyDataSetChanged();
        } else if (requestKey.equals(strings.getString(2131820745))) {
            // Only bgColor1 is replaced here; bgColor2 and the body pages keep their colours,
            // unlike in the reset branch.
            int newColor = result.getInt(strings.getString(2131820735));
            int originalColor = ((Note) items.get(selectedIndex)).bgColor1;
            ((Note) items.get(selectedIndex)).bgColor1 = newColor;
            changed = ((Note) items.get(selectedIndex)).save() != -1;
            if (!changed) {
                ((Note) items.get(selectedIndex)).bgColor1 = originalColor;
                ((Note) items.get(selectedIndex)).save();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long rowId) {
        searchView.clearFocus();
        // Every later dialog result acts on this index.
        selectedIndex = position;
        // Records the first visible row and its top offset, or 0 when the list has no children, so
        // a delete can return to the same spot.
        int[] scroll = new int[] {
            listView.getFirstVisiblePosition(),
            listView.getChildCount() > 0 ? listView.getChildAt(0).getTop() : 0
        };
        scrollIndex = scroll[0];
        scrollTop = scroll[1];
        int clickedId = view.getId();
        if (clickedId == 2131231150) {
            // A locked note cannot be renamed, so a toast is shown instead.
            if (((Note) items.get(position)).editLock) {
                // A length of 0 is Toast.LENGTH_SHORT.
                strings.showToast(strings.getString(2131820792), 0);
            } else {
                showIconDialog();
            }
        } else if (clickedId == 2131231148) {
            // rowId is the id that came with the click, and openItem uses it as the id to load.
            openItem(position, rowId);
        } else if (clickedId == 2131231149) {
            boolean currentStatus = ((Note) items.get(position)).editLock;
            Bundle b = new Bundle();
            // BodyToggleDialog reads this flag under the same key to label its lock option.
            b.putBoolean(strings.getString(2131820738), currentStatus);
            FragmentManager fm = t();
            // Registered before showing, so the toggle result arrives in onFragmentResult.
            fm.setFragmentResultListener(strings.getString(2131820749), this, this);
            BodyToggleDialog dialog = new BodyToggleDialog();
            dialog.X(b);
            // The answer comes back under the menu key handled at the top of onFragmentResult.
            dialog.a0(fm, strings.getString(2131820861));
        }
    }

}
