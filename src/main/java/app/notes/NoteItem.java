/*
 * Mirrors one body-table row in public fields and writes it back by rowId. save copies every other
 * field into an update, and delete removes the row; each opens a NoteDatabase of its own rather
 * than sharing one. clone gives a field-for-field copy, and toString prints the fields for
 * debugging.
 */
package app.notes;

import android.content.ContentValues;

import com.norvedor.dev.fornote.R;

import java.util.Objects;

import storage.NoteDatabase;

/**
 * One row of the body table: an item of a note. save and delete each work through a new
 * NoteDatabase.
 */
public final class NoteItem implements Cloneable {

    /**
     * The key that save and delete match on; save never writes it, so it must already hold the
     * row's id.
     */
    public long rowId;
    public long noteId;
    /**
     * Position of the item within its note; a new item is given the current item count.
     */
    public int order;
    public int colorA;
    public int colorB;
    public boolean checked;             // true / false
    public String body;

    /**
     * Updates the row whose id equals rowId and returns the number of rows changed, 0 when there
     * is no such row. checked is written as "true" or "false" text.
     */
    public int save() {
        NoteDatabase database = new NoteDatabase(21);
        database.open();

        // Table and column names come from string resources, so they must match the body table's
        // real names.
        String table = database.resources.getString(R.string.body_table_name);
        String whereClause = database.resources.getString(R.string.body_key_rowId) + " = ?";
        // rowId is bound to the placeholder as text rather than pasted into the clause.
        String[] args = { String.valueOf(rowId) };

        ContentValues values = new ContentValues();
        values.put(database.resources.getString(R.string.body_key_noteId), noteId);
        values.put(database.resources.getString(R.string.body_key_order), order);
        values.put(database.resources.getString(R.string.body_key_bgColor1), colorA);
        values.put(database.resources.getString(R.string.body_key_bgColor2), colorB);
        // Stored as text, so a reader must compare against "true" rather than read a number.
        values.put(database.resources.getString(R.string.body_key_checked), String.valueOf(checked));
        values.put(database.resources.getString(R.string.body_key_body), body);

        // update returns the number of rows it changed: 1 for an existing rowId, 0 when none
        // matches.
        return database.db.update(table, values, whereClause, args);
    }

    /**
     * Deletes the row whose id equals rowId and returns the number of rows removed.
     */
    public int delete() {
        NoteDatabase database = new NoteDatabase(21);
        database.open();

        String table = database.resources.getString(R.string.body_table_name);
        String whereClause = database.resources.getString(R.string.body_key_rowId) + " = ?";
        String[] whereArgs = { String.valueOf(rowId) };

        // Like save, this returns a count; 0 means no row had this rowId.
        return database.db.delete(table, whereClause, whereArgs);
    }

    @Override
    public NoteItem clone() {
        NoteItem clonedItem = null;

        try {
            // super.clone copies every field; the String is shared, which is fine as it is
            // immutable.
            clonedItem = (NoteItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached: the class implements Cloneable, so Object.clone does not throw
            // here and clonedItem is never null when requireNonNull checks it.
            e.printStackTrace();
        }

        return Objects.requireNonNull(clonedItem);
    }

    @Override
    public String toString() {
        // Debug dump with one "name:value" line per field, in column order.
        StringBuilder s = new StringBuilder("_id:");

        // Example: rowId 5, noteId 2, order 0 give the lines "_id:5", "noteId:2", "order:0", each
        // ending in a newline, and the body comes last.
        s.append(rowId);
        s.append("\n");
        s.append("noteId:");
        s.append(noteId);
        s.append("\n");
        s.append("order:");
        s.append(order);
        s.append("\n");
        s.append("colorA:");
        s.append(colorA);
        s.append("\n");
        s.append("colorB:");
        s.append(colorB);
        s.append("\n");
        s.append("checked:");
        s.append(checked);
        s.append("\n");
        s.append("body:");
        s.append(body);
        s.append("\n");

        return s.toString();
    }

}
