/*
 * Wraps one SQLite connection for notes, their items and pages, building each query from column
 * names looked up in string resources. Every public method first calls open() and then runs its
 * query. Read methods walk the cursor row by row into a new list of model objects and close it
 * before returning. The private column lists fix the positions that readNote and readPage read by
 * index, so each list and its reader must change together. The connection helper is static and
 * shared by all instances built for the same application context.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.notes.Note;
import app.notes.NoteDatabaseHelper;
import app.notes.NoteItem;
import app.notes.Page;
import app.notes.ResourceHelper;

import com.norvedor.dev.fornote.R;
import com.norvedor.dev.fornote.forNoteAppContext;

import java.util.ArrayList;

import util.ColorResolver;

/**
 * Reads and writes the app's tables. Table and column names come from string resources, as in
 * NoteDatabaseHelper. Each read method calls open() itself.
 */
public final class NoteDatabase {

    /**
     * Set by open(); it stays null until the first call, so code reading it directly must call
     * open() first.
     */
    public SQLiteDatabase db;
    public NoteDatabaseHelper openHelper;
    public ResourceHelper resources;

    /**
     * One helper per application, so that every NoteDatabase shares its one connection instead of
     * opening and leaking its own.
     */
    static NoteDatabaseHelper sharedHelper;
    /**
     * Compared by reference in the constructor to decide whether sharedHelper still belongs to the
     * running application.
     */
    static Context sharedContext;

    /**
     * kind is a tag passed by every caller (21); it is not used here.
     */
    public NoteDatabase(int kind) {
        // The first instance builds the helper. An instance created after the application context
        // has changed builds a new one, and every later instance reuses it.
        Context context = forNoteAppContext.instance.getApplicationContext();
        if (sharedContext != context) {
            sharedHelper = new NoteDatabaseHelper(context);
            sharedContext = context;
        }
        this.openHelper = sharedHelper;
        this.resources = new ResourceHelper();
    }

    public void open() {
        // SQLiteOpenHelper keeps the database open after the first call and hands back the same
        // object. Only the first call can create or upgrade the schema, so calling this before
        // every query costs little.
        db = openHelper.getWritableDatabase();
    }

    /**
     * Number of rows in the table.
     */
    public long readValue(String table) {
        open();
        // Counts with a COUNT(*) query, so it reads no rows into memory; table is used as given.
        return DatabaseUtils.queryNumEntries(db, table);
    }

    /**
     * The note whose id is noteId, or null when there is none.
     */
    public Note findNote(long noteId) {
        // Filters on the row id column through the same path as the page query. An id with no row
        // gives an empty list, which becomes null.
        ArrayList<Note> notes = queryNotes(R.string.note_key_rowId, noteId);
        return notes.isEmpty() ? null : notes.get(0);
    }

    /**
     * Notes whose entry page is pageId, by ascending order.
     */
    public ArrayList<Note> queryNotes(long pageId) {
        return queryNotes(R.string.note_key_entryPage, pageId);
    }

    /**
     * The page whose id is id, or null when there is none.
     */
    public Page findPage(long id) {
        // The id is passed as a bound argument, not concatenated, so the selection string is the
        // same for every id.
        ArrayList<Page> pages = queryPages(resources.getString(R.string.page_key_rowId) + " = ?", new String[] { String.valueOf(id) });
        return pages.isEmpty() ? null : pages.get(0);
    }

    /**
     * Every page, by ascending id.
     */
    public ArrayList<Page> queryAllPages() {
        // A null selection and null arguments make SQLiteDatabase.query return every row.
        return queryPages(null, null);
    }

    // Notes whose column keyId equals value, by ascending order.
    private ArrayList<Note> queryNotes(int keyId, long value) {
        open();
        // Column name from resources plus a placeholder. For keyId note_key_entryPage and value 1,
        // the query returns the notes on page 1, lowest sort order first.
        String selection = resources.getString(keyId) + " = ?";
        String[] args = { String.valueOf(value) };
        String orderBy = resources.getString(R.string.note_key_order) + " ASC";
        Cursor cursor = db.query(resources.getString(R.string.note_table_name), noteColumns(), selection, args, null, null, orderBy, null);

        ArrayList<Note> result = new ArrayList<>();
        // moveToFirst returns false on an empty result, so no row is read and the method returns
        // an empty list, never null.
        for (boolean hasNext = cursor.moveToFirst(); hasNext; hasNext = cursor.moveToNext()) {
            result.add(readNote(cursor));
        }
        // Closed only after every row has been copied into Note objects, which hold no reference
        // to the cursor.
        cursor.close();
        return result;
    }

    // Pages matching the selection (all of them when it is null), by ascending id.
    private ArrayList<Page> queryPages(String selection, String[] args) {
        open();
        String orderBy = resources.getString(R.string.page_key_rowId) + " ASC";
        Cursor cursor = db.query(resources.getString(R.string.page_table_name), pageColumns(), selection, args, null, null, orderBy, null);

        ArrayList<Page> result = new ArrayList<>();
        for (boolean hasNext = cursor.moveToFirst(); hasNext; hasNext = cursor.moveToNext()) {
            result.add(readPage(cursor));
        }
        cursor.close();
        return result;
    }

    /**
     * The items of one note, by ascending order.
     */
    public ArrayList<NoteItem> findPages(long noteId) {
        open();
        // The cursor returns columns in this array's order, so indices 0 to 6 in the loop below
        // depend on it.
        String[] columns = {
                resources.getString(R.string.body_key_rowId),
                resources.getString(R.string.body_key_noteId),
                resources.getString(R.string.body_key_order),
                resources.getString(R.string.body_key_bgColor1),
                resources.getString(R.string.body_key_bgColor2),
                resources.getString(R.string.body_key_checked),
                resources.getString(R.string.body_key_body)
        };
        String selection = resources.getString(R.string.body_key_noteId) + " = ?";
        String[] args = { String.valueOf(noteId) };
        String orderBy = resources.getString(R.string.body_key_order) + " ASC";
        Cursor cursor = db.query(resources.getString(R.string.body_table_name), columns, selection, args, null, null, orderBy, null);

        ArrayList<NoteItem> result = new ArrayList<>();
        for (boolean hasNext = cursor.moveToFirst(); hasNext; hasNext = cursor.moveToNext()) {
            NoteItem item = new NoteItem();
            item.rowId = cursor.getLong(0);
            item.noteId = cursor.getLong(1);
            // The order column is read as an int here, while notes read theirs as entryPageOrder.
            item.order = cursor.getInt(2);
            item.colorA = cursor.getInt(3);
            item.colorB = cursor.getInt(4);
            // Boolean.parseBoolean is true only for the text "true" in any case. A NULL or any
            // other text reads as false, matching the "false" text addPage writes.
            item.checked = Boolean.parseBoolean(cursor.getString(5));
            item.body = cursor.getString(6);
            result.add(item);
        }
        cursor.close();
        return result;
    }

    /**
     * Inserts an item for the note at the given order, in the default colours, unchecked and
     * empty. Returns insert's result: the new row id, or -1.
     */
    public long addPage(int order, long noteId) {
        open();
        ContentValues values = new ContentValues();
        values.put(resources.getString(R.string.body_key_noteId), noteId);
        values.put(resources.getString(R.string.body_key_order), order);
        // Both colours are resolved when the row is inserted and stored as the decimal text of the
        // int. findPages reads them back with getInt, and SQLite converts the text.
        values.put(resources.getString(R.string.body_key_bgColor1), String.valueOf(ColorResolver.getColor(resources.context, 2131034149)));
        values.put(resources.getString(R.string.body_key_bgColor2), String.valueOf(ColorResolver.getColor(resources.context, 2131034150)));
        values.put(resources.getString(R.string.body_key_checked), "false");
        // The body starts as empty text, not NULL, so findPages returns "" for a fresh item.
        values.put(resources.getString(R.string.body_key_body), "");
        return db.insert(resources.getString(R.string.body_table_name), null, values);
    }

    /**
     * The largest row id in the table, 0 when it is empty.
     */
    public long latestId(String table) {
        open();
        // The table name goes straight into the SQL text. MAX(rowid) also counts rows that were
        // deleted and re-added, so the result can exceed readValue's count.
        return DatabaseUtils.longForQuery(db, "SELECT MAX(rowid) FROM " + table, null);
    }

    // Same order as the reads in readNote.
    private String[] noteColumns() {
        // Index i here is read as column i in readNote. Inserting a column shifts every later
        // index there.
        return new String[] {
                resources.getString(R.string.note_key_rowId),
                resources.getString(R.string.note_key_noteType),
                resources.getString(R.string.note_key_noteIcon),
                resources.getString(R.string.note_key_bgType),
                resources.getString(R.string.note_key_bgColor1),
                resources.getString(R.string.note_key_bgColor2),
                resources.getString(R.string.note_key_fontSize),
                resources.getString(R.string.note_key_openLock),
                resources.getString(R.string.note_key_editLock),
                resources.getString(R.string.note_key_passHash),
                resources.getString(R.string.note_key_entryPage),
                resources.getString(R.string.note_key_order),
                resources.getString(R.string.note_key_pinned),
                resources.getString(R.string.note_key_createDate),
                resources.getString(R.string.note_key_updateDate),
                resources.getString(R.string.note_key_author),
                resources.getString(R.string.note_key_title)
        };
    }

    private static Note readNote(Cursor cursor) {
        Note note = new Note();
        note.noteId = cursor.getLong(0);
        note.noteType = cursor.getString(1);
        note.noteIcon = cursor.getString(2);
        note.bgType = cursor.getString(3);
        note.bgColor1 = cursor.getInt(4);
        note.bgColor2 = cursor.getInt(5);
        note.fontSize = cursor.getFloat(6);
        // The lock and pinned flags are stored as text and parsed the same way as item checked
        // flags.
        note.openLock = Boolean.parseBoolean(cursor.getString(7));
        note.editLock = Boolean.parseBoolean(cursor.getString(8));
        note.passHash = cursor.getString(9);
        note.entryPage = cursor.getLong(10);
        // The sort order column fills entryPageOrder, the note's position on its entry page.
        note.entryPageOrder = cursor.getInt(11);
        note.pageOrderPinned = Boolean.parseBoolean(cursor.getString(12));
        note.createDate = cursor.getString(13);
        note.updateDate = cursor.getString(14);
        note.author = cursor.getString(15);
        note.title = cursor.getString(16);
        return note;
    }

    // Same order as the reads in readPage.
    private String[] pageColumns() {
        // Index i here is read as column i in readPage.
        return new String[] {
                resources.getString(R.string.page_key_rowId),
                resources.getString(R.string.page_key_released),
                resources.getString(R.string.page_key_pageName)
        };
    }

    private static Page readPage(Cursor cursor) {
        Page page = new Page();
        page.pageId = cursor.getLong(0);
        page.released = Boolean.parseBoolean(cursor.getString(1));
        page.pageName = cursor.getString(2);
        return page;
    }
}
