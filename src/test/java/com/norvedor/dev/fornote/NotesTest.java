/*
 * Drives the notes screens through their views and dialogs, then checks both the widgets and what
 * NoteDatabase stored. The static helpers read state back with a new NoteDatabase(21) on each
 * call, so assertions see what was saved rather than what a screen still holds. The dialog helpers
 * take the top fragment of a FragmentManager and act on its AlertDialog. After each tap, idle()
 * runs queued main-thread work before anything is checked. The tests assume page 1 starts with
 * note 1, a text note, and note 2, a checklist, each holding one item that reads New item.
 */
package com.norvedor.dev.fornote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.notes.AddPageDialog;
import app.notes.BodyToggleDialog;
import app.notes.EditNoteFragment;
import app.notes.Note;
import app.notes.NoteItem;
import app.notes.NoteListFragment;
import app.notes.PageListFragment;
import app.notes.SelectionDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import storage.NoteDatabase;

public class NotesTest extends AppHarness {
    /**
     * These are the colours expected after picking list index 3 (BLUE) and index 2 (GREEN) in the
     * colour dialog through pickColour.
     */
    static final int BLUE = 0xFFBBDEFB, GREEN = 0xFFC8E6C9;

    /**
     * Returns the stored note, or null once the note is deleted; the delete check in
     * noteMenuOptionsActOnTheNote relies on that null.
     */
    static Note note(long id) {
        return new NoteDatabase(21).findNote(id);
    }

    /**
     * Returns the note's stored items in order. The delete check calls isEmpty() on the result, so
     * a deleted note must give an empty list rather than null.
     */
    static List<NoteItem> items(long noteId) {
        return new NoteDatabase(21).findPages(noteId);
    }

    /** Note ids of page 1 in stored order. */
    static List<Long> order() {
        List<Long> ids = new ArrayList<>();
        for (Note n : new NoteDatabase(21).queryNotes(1)) ids.add(n.noteId);
        return ids;
    }

    static AlertDialog dialog(FragmentManager fm) {
        // This works only when the top fragment is a DialogFragment holding an AlertDialog. Any
        // other fragment makes a cast throw ClassCastException, which fails the test.
        return (AlertDialog) ((androidx.fragment.app.DialogFragment) top(fm)).dialog;
    }

    /** The text field of the shown dialog. */
    static EditText field(FragmentManager fm) {
        // Uses the first EditText found in the dialog's whole window. A dialog with several fields
        // would give the first one in depth-first order.
        return find(dialog(fm).getWindow().getDecorView());
    }

    /**
     * Searches depth first. It returns the view itself when it is an EditText, otherwise the first
     * match among the children in index order, otherwise null.
     */
    static EditText find(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types into the shown text dialog and presses OK. */
    static void enter(FragmentManager fm, String text) {
        // The text is set before OK is pressed so that the dialog's positive action sees the new
        // value.
        field(fm).setText(text);
        press(dialog(fm), AlertDialog.BUTTON_POSITIVE);
    }

    static void pickColour(FragmentManager fm, int index) {
        AlertDialog d = dialog(fm);
        ListView colours = d.getListView();
        // A fresh row from the adapter serves as the clicked child view, and the index is passed
        // as both position and id. The OK press then closes the dialog.
        colours.performItemClick(colours.getAdapter().getView(index, null, colours), index, index);
        press(d, AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Opens the row's menu dialog, clicks the option view by its id and idles, so the option's
     * effect is stored before the caller reads it back.
     */
    void menu(int position, int option) {
        tapInRow(page().listView, position, R.id.note_menu);
        BodyToggleDialog d = top(page().t());
        d.dialog.findViewById(option).performClick();
        idle();
    }

    /**
     * Passing 0 for radio leaves the direction buttons untouched. The key option is clicked last,
     * after any direction has been chosen.
     */
    static void sort(FragmentManager fm, int radio, int option) {
        SelectionDialogFragment s = top(fm);
        if (radio != 0) s.dialogView.findViewById(radio).performClick();
        s.dialogView.findViewById(option).performClick();
        idle();
    }

    void tapPage(int id) {
        page().layout.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the dialog so a caller can check whether OK dismissed it. With radio 0 no type
     * button is pressed at all.
     */
    AddPageDialog addNote(int radio) {
        tapPage(R.id.page_add);
        AddPageDialog d = top(page().t());
        if (radio != 0) d.dialog.findViewById(radio).performClick();
        press((AlertDialog) d.dialog, AlertDialog.BUTTON_POSITIVE);
        return d;
    }

    @Test
    public void addButtonAddsNoteOfChosenTypeAtEnd() {
        // With no type chosen, OK adds nothing and leaves the dialog open, so page 1 still holds
        // only notes 1 and 2.
        AddPageDialog d = addNote(0);
        assertEquals(Arrays.asList(1L, 2L), order());
        assertTrue(d.dialog.isShowing());
        d.dialog.findViewById(R.id.addPage_list).performClick();
        press((AlertDialog) d.dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(d.dialog.isShowing());
        List<Note> notes = new NoteDatabase(21).queryNotes(1);
        assertEquals(3, notes.size());
        // The new note goes at the end. It is index 2 of queryNotes with entryPageOrder 2, after
        // orders 0 and 1, and it is created with one item.
        Note added = notes.get(2);
        assertEquals("Checklist", added.noteType);
        assertEquals(2, added.entryPageOrder);
        assertEquals(1, items(added.noteId).size());
        assertEquals(3, page().listView.getAdapter().getCount());

        addNote(R.id.addPage_text);
        // Index 3 is the fourth note, after the checklist added at index 2.
        assertEquals("Text", new NoteDatabase(21).queryNotes(1).get(3).noteType);
    }

    @Test
    public void textNoteShowsAndSavesItsTextUnlessLocked() {
        Note n = note(1);
        // The date is first set to an early fixed value so the later comparison proves that typing
        // refreshed it. Strings in this fixed-width format compare in time order.
        n.updateDate = "2000/01/01 00:00:00";
        n.save();
        tapInRow(page().listView, 0, R.id.note_header);
        assertTrue(topScreen() instanceof EditNoteFragment);
        EditText body = activity.findViewById(R.id.editNote_body);
        assertEquals("New item", body.getText().toString());
        assertTrue(body.isFocusable());

        body.setText("Buy milk");
        // The body is saved on typing alone; nothing is pressed before the stored item is read.
        assertEquals("Buy milk", items(1).get(0).body);
        assertTrue(note(1).updateDate.compareTo("2000/01/01 00:00:00") > 0);
        body.performClick();
        // An unlocked note gives no toast when its body is tapped.
        assertNull(ShadowToast.getTextOfLatestToast());

        n = note(1);
        n.editLock = true;
        n.save();
        tapInRow(page().listView, 0, R.id.note_header);
        EditText locked = activity.findViewById(R.id.editNote_body);
        assertEquals("Buy milk", locked.getText().toString());
        // Once locked, the body shows the saved text but cannot take focus, and a tap shows the
        // lock toast instead of editing.
        assertFalse(locked.isFocusable());
        locked.performClick();
        assertEquals("This note is locked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checklistItemsChangeThroughTheirRowsAndButtons() {
        // Row 1 is note 2, the checklist, so tapping its header opens the item list screen.
        tapInRow(page().listView, 1, R.id.note_header);
        NoteListFragment f = topScreen();
        ListView list = activity.findViewById(R.id.noteList_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("New item", ((TextView) row.findViewById(R.id.item_body)).getText().toString());

        tapInRow(list, 0, R.id.item_check);
        assertTrue(items(2).get(0).checked);

        tapInRow(list, 0, R.id.item_body);
        // Tapping the body opens a text dialog filled with the current text. Entering a value
        // there rewrites the stored body.
        assertEquals("New item", field(f.t()).getText().toString());
        enter(f.t(), "Milk");
        assertEquals("Milk", items(2).get(0).body);

        // The item's menu goes straight to the colour list; index 2 stores GREEN as the item's
        // colorA.
        tapInRow(list, 0, R.id.item_menu);
        pickColour(f.t(), 2);
        assertEquals(GREEN, items(2).get(0).colorA);

        // The added item is appended with order 1, after the existing item at order 0.
        tap(R.id.noteList_add);
        List<NoteItem> all = items(2);
        assertEquals(2, all.size());
        assertEquals(1, all.get(1).order);
        assertEquals(2, list.getAdapter().getCount());

        tap(R.id.noteList_sort);
        // Ascending by body puts the new empty item before Milk. The orders are rewritten to
        // match, so Milk, now second, has order 1.
        sort(f.t(), R.id.sort_direction_asc, R.id.sort_item_body);
        all = items(2);
        assertEquals("", all.get(0).body);
        assertEquals("Milk", all.get(1).body);
        assertEquals(1, all.get(1).order);
    }

    @Test
    public void noteMenuOptionsActOnTheNote() {
        menu(0, R.id.option_lock);
        assertTrue(note(1).editLock);
        tapInRow(page().listView, 0, R.id.note_menu);
        BodyToggleDialog d = top(page().t());
        TextView lock = d.dialog.findViewById(R.id.option_lock);
        // After locking, the same menu entry reads Unlock, and clicking it clears editLock.
        assertEquals("Unlock", lock.getText().toString());
        lock.performClick();
        idle();
        assertFalse(note(1).editLock);

        menu(0, R.id.option_rename);
        enter(page().t(), "Shopping");
        assertEquals("Shopping", note(1).title);
        // A row built fresh from the adapter shows the new title, so the list was refreshed as
        // well as the database.
        View row = page().listView.getAdapter().getView(0, null, page().listView);
        assertEquals("Shopping", ((TextView) row.findViewById(R.id.note_title)).getText().toString());

        // Open on row 1, the checklist, shows its item list screen.
        menu(1, R.id.option_open);
        assertTrue(topScreen() instanceof NoteListFragment);

        menu(0, R.id.option_icon);
        enter(page().t(), "nic_biz_car");
        assertEquals("nic_biz_car", note(1).noteIcon);

        menu(0, R.id.option_color);
        pickColour(page().t(), 3);
        // Colour index 3 is applied to the note's bgColor1 and to its item's colorA alike.
        assertEquals(BLUE, note(1).bgColor1);
        assertEquals(BLUE, items(1).get(0).colorA);

        NoteItem item = items(1).get(0);
        // colorB is set first so the reset has a non-default value to clear on the item too.
        item.colorB = BLUE;
        item.save();
        menu(0, R.id.option_resetColors);
        int c1 = activity.getColor(2131034149), c2 = activity.getColor(2131034150);
        // After the reset, the note's two colours and the item's two colours equal the two values
        // read from the activity's resources.
        assertEquals(c1, note(1).bgColor1);
        assertEquals(c2, note(1).bgColor2);
        assertEquals(c1, items(1).get(0).colorA);
        assertEquals(c2, items(1).get(0).colorB);

        menu(0, R.id.option_delete);
        // Delete removes the note together with its items. The remaining note 2 is renumbered from
        // entry order 1 to 0 and is the only row left.
        assertNull(note(1));
        assertTrue(items(1).isEmpty());
        assertEquals(Arrays.asList(2L), order());
        assertEquals(0, note(2).entryPageOrder);
        assertEquals(1, page().listView.getAdapter().getCount());
    }

    @Test
    public void iconTapRenamesIconUnlessLocked() {
        tapInRow(page().listView, 0, R.id.note_icon);
        // The icon dialog opens filled with the current icon name, and OK stores the new name.
        assertEquals("nic_basic_sun", field(page().t()).getText().toString());
        enter(page().t(), "nic_life_cat");
        assertEquals("nic_life_cat", note(1).noteIcon);

        menu(0, R.id.option_lock);
        tapInRow(page().listView, 0, R.id.note_icon);
        // Once the note is locked, tapping the icon gives the lock toast and no icon dialog.
        assertEquals("This note is locked", ShadowToast.getTextOfLatestToast());
        assertTrue(page().t().c.p().isEmpty());
    }

    @Test
    public void pageSortStoresNotesInKeyOrder() {
        // These calls add notes 3 and 4, so each sort key ranks four notes.
        addNote(R.id.addPage_text);
        addNote(R.id.addPage_text);
        int[] keys = {R.id.sortNote_title, R.id.sortNote_noteIcon, R.id.sortNote_createDate,
                R.id.sortNote_updateDate, R.id.sort_item_flash};
        // For each key, the note ids in ascending order; all ten results differ.
        long[][] asc = {{3, 1, 4, 2}, {2, 3, 1, 4}, {4, 2, 1, 3}, {1, 4, 3, 2}, {3, 4, 2, 1}};
        String[] icons = {"nic_basic_sun", "nic_biz_car", "nic_event_gift", "nic_life_cat"};
        // At each rank, the note at asc[k][rank] gets the rank-th smallest value for key k, so
        // sorting key k ascending must give asc[k]. For example, rank 0 gives note 3 the title t0
        // and note 2 the icon nic_basic_sun. The colours differ only in their last byte, 0 to 3,
        // under the same alpha, so the int values rise with rank.
        for (int rank = 0; rank < 4; rank++) {
            Note n = note(asc[0][rank]);
            n.title = "t" + rank;
            n.save();
            n = note(asc[1][rank]);
            n.noteIcon = icons[rank];
            n.save();
            n = note(asc[2][rank]);
            n.createDate = "2001/01/0" + (rank + 1) + " 00:00:00";
            n.save();
            n = note(asc[3][rank]);
            n.updateDate = "2002/01/0" + (rank + 1) + " 00:00:00";
            n.save();
            n = note(asc[4][rank]);
            n.bgColor1 = Color.rgb(0, 0, rank);
            n.save();
        }
        PageListFragment p = page();
        tapPage(R.id.page_sort);
        sort(p.t(), 0, R.id.sortNote_title); // no direction chosen: order kept
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), order());

        for (int k = 0; k < keys.length; k++) {
            for (int dir : new int[] {R.id.sort_direction_asc, R.id.sort_direction_desc}) {
                tapPage(R.id.page_sort);
                sort(p.t(), dir, keys[k]);
                List<Long> expected = new ArrayList<>();
                for (long id : asc[k]) expected.add(id);
                if (dir == R.id.sort_direction_desc) Collections.reverse(expected);
                assertEquals("key " + k + " dir " + dir, expected, order());
                // The adapter's first item is checked too, so the shown list follows the stored
                // order.
                assertEquals(expected.get(0).longValue(), ((Note) p.listView.getAdapter().getItem(0)).noteId);
            }
        }
    }
}
