/*
 * Carries a row's position and item into a click handler, so buttons inside a row take the list's
 * normal item-click path instead of needing handlers of their own.
 */
package app.notes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Passes a click from a view inside a checklist row on to the ListView, so onItemClick receives
 * that view, the row position and the item's rowId. parent must be a ListView.
 */
public final class NoteItemClickListener implements View.OnClickListener {
    public final int kind, position;
    public final ViewGroup parent;
    public final NoteItem item;

    public NoteItemClickListener(ViewGroup parent, int position, NoteItem item, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ((ListView) parent).performItemClick(view, position, this.item.rowId);
    }
}
