/*
 * Runs against the database the helper creates on first open. Each test checks the exact seeded
 * rows or changes them through NoteDatabase and the note classes, then reads back what was stored.
 * rows() turns any query into one comparable string.
 */
package com.norvedor.dev.fornote;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.notes.SearchFragment;
import app.notes.Note;
import app.notes.NoteItem;
import app.notes.Page;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.NoteDatabase;

/** The seeded database, its upgrade, and the note rules that rest on it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * A new instance per test; all instances share the one helper.
     */
    private final NoteDatabase d = new NoteDatabase(21);

    private String rows(String sql) {
        d.open();
        StringBuilder s = new StringBuilder();
        try (Cursor c = d.db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                // Columns are joined by "|" and each row ends with ";". A NULL column would appear
                // as the word null, so the empty slots in the expected strings hold empty text.
                for (int i = 0; i < c.getColumnCount(); i++) s.append(i > 0 ? "|" : "").append(c.getString(i));
                s.append(';');
            }
        }
        return s.toString();
    }

    private void assertSeed() {
        assertEquals("0|||||||false|false|false|false;", rows("SELECT * FROM app_key"));
        assertEquals("1|false|Page 1;2|false|Page 2;", rows("SELECT _id, released, page_name FROM page"));
        assertEquals("0|1;", rows("SELECT order_id, page_id FROM current_page"));
        String cols = "_id, note_type, note_icon, bg_type, bg_color1, bg_color2, font_size, open_lock, edit_lock,"
                + " pass_hash, entry_page, sort_order, pinned, author, title";
        assertEquals("1|Text|nic_basic_sun|plain|-1|-1118482|16.0|false|false||1|0|false||;"
                + "2|Checklist|nic_basic_sun|plain|-1|-1118482|16.0|false|false||1|1|false||;",
                rows("SELECT " + cols + " FROM note"));
        // Dates depend on the clock, so only their shape is checked. The pattern allows one row,
        // so UNION and DISTINCT must reduce both notes' create and update dates to a single value.
        String dates = rows("SELECT DISTINCT create_date FROM note UNION SELECT update_date FROM note");
        assertTrue(dates, dates.matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d;"));
        assertEquals("1|1|0|-1|-1118482||New item;2|2|0|-1|-1118482||New item;",
                rows("SELECT _id, note_id, sort_order, bg_color1, bg_color2, checked, body FROM note_body"));
    }

    @Test
    public void newDatabaseIsSeededAndUpgradeStartsOver() {
        assertSeed();
        // Changes every seeded table so the upgrade below has something to undo.
        for (String sql : new String[] {"UPDATE app_key SET app_lock = 'true'", "UPDATE page SET page_name = 'Home'",
                "DELETE FROM note WHERE _id = 1", "DELETE FROM current_page"}) d.db.execSQL(sql);
        d.addPage(1, 2);
        // Two seeded items plus the one just added.
        assertEquals(3, d.readValue("note_body"));
        // Upgrading from version 1 to 2 must restore the seed exactly, dropping every change made
        // above.
        d.openHelper.onUpgrade(d.db, 1, 2);
        assertSeed();
    }

    @Test
    public void deleteRemovesTheNoteAndOnlyItsItems() {
        d.addPage(1, 2);
        Note second = d.findNote(2);
        // Returns the number of note rows deleted: 1 here, and 0 on the second call once the row
        // is gone.
        assertEquals(1, second.delete());
        assertNull(d.findNote(2));
        assertTrue(d.findPages(2).isEmpty());
        assertNotNull(d.findNote(1));
        // Note 1 keeps its single seeded item, so the delete only touches items whose note is the
        // deleted one.
        assertEquals(1, d.findPages(1).size());
        assertEquals(0, second.delete());
    }

    @Test
    public void renumberingWorksOnCopiesAndSavingSkipsMissingRows() {
        // Page 1's notes come back ordered [1, 2]; after the reverse, the list is [2, 1].
        ArrayList<Note> notes = d.queryNotes(1);
        Collections.reverse(notes);
        ArrayList<Note> renumbered = Page.renumber(notes);
        // renumber returns copies: note 2 is first in the copies with order 0, while the original
        // still holds order 1.
        assertNotSame(notes.get(0), renumbered.get(0));
        assertEquals(1, notes.get(0).entryPageOrder);
        assertEquals(0, notes.get(1).entryPageOrder);
        // A note without a row updates nothing (0, not -1): no failure, no new row.
        Note ghost = notes.get(0).clone();
        ghost.noteId = 99;
        // Saving a note with no row updates 0 rows.
        assertEquals(0, ghost.save());
        renumbered.add(0, ghost);
        // The ghost's 0 still counts as saved, and the real notes are written with their new
        // orders.
        assertTrue(Page.allSaved(renumbered));
        assertEquals(0, d.findNote(2).entryPageOrder);
        assertEquals(1, d.findNote(1).entryPageOrder);
        assertNull(d.findNote(99));

        d.addPage(7, 1);
        d.addPage(9, 1);
        ArrayList<NoteItem> items = d.findPages(1);
        assertTrue(Note.allPagesSaved(Note.renumberPages(items)));
        // Items ordered 0, 7 and 9 are renumbered 0, 1, 2 in copies only, so the list read earlier
        // still shows 9.
        assertEquals(9, items.get(2).order);
        for (int i = 0; i < 3; i++) assertEquals(i, d.findPages(1).get(i).order);
    }

    @Test
    public void emptyQueryMatchesEveryNoteOnEveryPage() {
        Note second = d.findNote(2);
        // Moving note 2 to page 2 shows that the search covers every page, not only the current
        // one.
        second.entryPage = 2;
        second.save();
        ArrayList found = SearchFragment.filterItems("");
        // The empty query matches both notes, and they come back in id order.
        assertEquals(2, found.size());
        assertEquals(1, ((Note) found.get(0)).noteId);
        assertEquals(2, ((Note) found.get(1)).noteId);
        assertTrue(SearchFragment.filterItems("absent").isEmpty());
    }
}
