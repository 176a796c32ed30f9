/*
 * Forwards a click on a list row's view to the ListView that holds it, passing the row position
 * and the note's noteId as the item id so that the list's item-click handling runs for that row.
 * All three kinds do the same thing, and parent must be a ListView or the cast throws
 * ClassCastException.
 */
package app.notes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public final class ListItemClickListener implements View.OnClickListener {
    public final int kind, position;
    public final ViewGroup parent;
    public final Note note;

    public ListItemClickListener(ViewGroup parent, int position, Note n, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.position = position;
        this.note = n;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {


            case 0 -> {

                // Note Item Click
                ListView listView = (ListView) parent;

                // performItemClick invokes the list's OnItemClickListener, if one is set, with
                // noteId as the id argument. Its boolean return is ignored.
                listView.performItemClick(view, position, this.note.noteId);

            }


            case 1 -> {

                // Note Item Click
                ListView listView = (ListView) parent;

                listView.performItemClick(view, position, this.note.noteId);

            }


            default -> {

                // Note Item Click
                ListView listView = (ListView) parent;

                listView.performItemClick(view, position, this.note.noteId);

            }

        }
    }


}
