/*
 * Holds one note row's columns as public fields and maps them to and from the note table through
 * NoteDatabase. Pages are not held in the object: loadPages fetches them by noteId on each call,
 * and the static helpers copy, renumber and bulk-save page lists. save updates the row keyed by
 * noteId, and delete removes the pages first and then the row. clone gives a field copy, and
 * toString gives a labelled text dump used by the debug screen.
 */
package app.notes;

import android.content.ContentValues;

import com.norvedor.dev.fornote.R;

import java.util.ArrayList;
import java.util.Objects;

import storage.NoteDatabase;

public final class Note implements Cloneable {

    /**
     * The row id in the note table. save and delete use it as the only where-clause value, so it
     * must match an existing row for either method to change anything.
     */
    public long noteId;
    public String noteType;
    public String noteIcon;
    public String bgType;
    public int bgColor1;
    public int bgColor2;
    public float fontSize;
    /**
     * The lock and pinned booleans are stored as the text "true" or "false" and read back with
     * Boolean.parseBoolean.
     */
    public boolean openLock;            // true / false
    public boolean editLock;            // true / false
    public String passHash;
    public long entryPage;
    /**
     * Read from and written to the note_key_order column.
     */
    public int entryPageOrder;
    public boolean pageOrderPinned;     // true ... 固定
    public String createDate;
    public String updateDate;
    public String author;
    public String title;


    public ArrayList<NoteItem> loadPages() {
        return new NoteDatabase(21).findPages(this.noteId);
    }

    /**
     * Returns a new list of the same size holding the page.clone() results in the same order. An
     * empty input gives an empty list.
     */
    public static ArrayList<NoteItem> copyPages(ArrayList<NoteItem> baseList) {
        ArrayList<NoteItem> resultList = new ArrayList<>(baseList.size());
        for (NoteItem page : baseList) {
            resultList.add(page.clone());
        }
        return resultList;
    }

    /**
     * Example: pages whose order values are 4, 1, 7 by list position come back numbered 0, 1, 2,
     * following list position rather than the old values. The numbers are set on the list from
     * copyPages, and nothing is written to the database here.
     */
    public static ArrayList<NoteItem> renumberPages(ArrayList<NoteItem> baseList) {
        ArrayList<NoteItem> resultList = copyPages(baseList);
        int order = 0;
        for (NoteItem page : resultList) {
            page.order = order;
            order++;
        }
        return resultList;
    }

    /**
     * Saves pages in list order and returns false at the first save() that returns -1, leaving the
     * later pages unsaved. An empty list returns true.
     */
    public static boolean allPagesSaved(ArrayList<NoteItem> pages) {
        for (NoteItem page : pages) {
            if (page.save() == -1) {
                return false;
            }
        }
        return true;
    }


    /**
     * Returns SQLiteDatabase.update's count of changed rows: 1 when a row has this noteId and 0
     * when none does. The row id is not among the values, so it is never changed.
     */
    public int save() {
        int result;
        NoteDatabase database = new NoteDatabase(21);
        database.open();

        String table = database.resources.getString(R.string.note_table_name);
        String whereClause = database.resources.getString(R.string.note_key_rowId) + " = ?";
        String[] args = { String.valueOf(noteId) };

        ContentValues values = new ContentValues();
        values.put(database.resources.getString(R.string.note_key_noteType), noteType);
        values.put(database.resources.getString(R.string.note_key_noteIcon), noteIcon);
        values.put(database.resources.getString(R.string.note_key_bgType), bgType);
        values.put(database.resources.getString(R.string.note_key_bgColor1), bgColor1);
        values.put(database.resources.getString(R.string.note_key_bgColor2), bgColor2);
        values.put(database.resources.getString(R.string.note_key_fontSize), fontSize);
        // String.valueOf gives "true" or "false", which is the text the readers parse back.
        values.put(database.resources.getString(R.string.note_key_openLock), String.valueOf(openLock));
        values.put(database.resources.getString(R.string.note_key_editLock), String.valueOf(editLock));
        values.put(database.resources.getString(R.string.note_key_passHash), passHash);
        values.put(database.resources.getString(R.string.note_key_entryPage), entryPage);
        values.put(database.resources.getString(R.string.note_key_order), entryPageOrder);
        values.put(database.resources.getString(R.string.note_key_pinned), String.valueOf(pageOrderPinned));
        values.put(database.resources.getString(R.string.note_key_createDate), createDate);
        values.put(database.resources.getString(R.string.note_key_updateDate), updateDate);
        values.put(database.resources.getString(R.string.note_key_author), author);
        values.put(database.resources.getString(R.string.note_key_title), title);


        result = database.db.update(table, values, whereClause, args);
        return result;
    }


    /**
     * Deletes each page before the note row. If a page delete returns -1, the pages still present
     * are reloaded, renumbered from 0 and saved, and -1 is returned without touching the note row.
     * Otherwise the result is SQLiteDatabase.delete's row count for this noteId.
     */
    public int delete() {

        int result;

        ArrayList<NoteItem> pages = this.loadPages();

        // Pageを削除するループ
        for (NoteItem page : pages) {
            result = page.delete();
            if (result == -1) {
                // ないはずだがエラーが発生した
                Note.allPagesSaved(Note.renumberPages(this.loadPages()));
                return -1;
            }
        }


        NoteDatabase database = new NoteDatabase(21);
        database.open();


        // note レコードを削除する

        String table = database.resources.getString(R.string.note_table_name);
        String whereClause = database.resources.getString(R.string.note_key_rowId) + " = ?";
        String[] whereArgs = { String.valueOf(noteId) };

        result = database.db.delete(
                table,
                whereClause,
                whereArgs
        );



        return result;

    }

    /**
     * The String fields are shared with the original, since only references are assigned. Note
     * implements Cloneable, so super.clone succeeds; if it threw, clonedNote would stay null and
     * requireNonNull would throw NullPointerException.
     */
    @Override
    public Note clone() {
        Note clonedNote = null;

        try {
            clonedNote = (Note) super.clone();

            clonedNote.noteId = this.noteId;
            clonedNote.noteType = this.noteType;
            clonedNote.noteIcon = this.noteIcon;
            clonedNote.bgType = this.bgType;
            clonedNote.bgColor1 = this.bgColor1;
            clonedNote.bgColor2 = this.bgColor2;
            clonedNote.fontSize = this.fontSize;
            clonedNote.openLock = this.openLock;
            clonedNote.editLock = this.editLock;
            clonedNote.passHash = this.passHash;
            clonedNote.entryPage = this.entryPage;
            clonedNote.entryPageOrder = this.entryPageOrder;
            clonedNote.pageOrderPinned = this.pageOrderPinned;
            clonedNote.createDate = this.createDate;
            clonedNote.updateDate = this.updateDate;
            clonedNote.author = this.author;
            clonedNote.title = this.title;




        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return Objects.requireNonNull(clonedNote);

    }


    /**
     * Each field is printed as label:value on its own line, and a null field shows as "null".
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("_id:");

        s.append(noteId);
        s.append("\n");
        s.append("noteType:");
        s.append(noteType);
        s.append("\n");
        s.append("noteIcon:");
        s.append(noteIcon);
        s.append("\n");
        s.append("bgType:");
        s.append(bgType);
        s.append("\n");
        s.append("bgColor1:");
        s.append(bgColor1);
        s.append("\n");
        s.append("bgColor2:");
        s.append(bgColor2);
        s.append("\n");
        s.append("fontSize:");
        s.append(fontSize);
        s.append("\n");
        s.append("openLock:");
        s.append(openLock);
        s.append("\n");
        s.append("editLock:");
        s.append(editLock);
        s.append("\n");
        s.append("passHash:");
        s.append(passHash);
        s.append("\n");
        s.append("entryPage:");
        s.append(entryPage);
        s.append("\n");
        s.append("entryPageOrder:");
        s.append(entryPageOrder);
        s.append("\n");
        s.append("pageOrderPinn:");
        s.append(pageOrderPinned);
        s.append("\n");
        s.append("createDate:");
        s.append(createDate);
        s.append("\n");
        s.append("updateDate:");
        s.append(updateDate);
        s.append("\n");
        s.append("author:");
        s.append(author);
        s.append("\n");
        s.append("title:");
        s.append(title);
        s.append("\n");

        return s.toString();
    }

}
