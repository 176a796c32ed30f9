/*
 * Checks two note rules without a database: how NoteComparator orders notes and items under each
 * sort key and direction, and how NoteListAdapter picks a checkbox tint from an item's colour.
 */
package app.notes;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ListView;

import com.norvedor.dev.fornote.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Enclosed runs each nested class as its own test class, so Sorting needs no Android environment
 * while CheckboxTint gets Robolectric.
 */
@RunWith(Enclosed.class)
public class RulesTest {

    public static class Sorting {
        private static Note note(String title, int color, String icon, String created, String updated) {
            Note n = new Note();
            n.title = title; n.bgColor1 = color; n.noteIcon = icon; n.createDate = created; n.updateDate = updated;
            return n;
        }

        private static NoteItem item(boolean checked, String body, int color) {
            NoteItem i = new NoteItem();
            i.checked = checked; i.body = body; i.colorA = color;
            return i;
        }

        /**
         * The same pair must compare below zero ascending and above zero descending, so a key that
         * ignored direction fails one of the two checks.
         */
        private static void assertBothWays(int kind, int key, Object low, Object high) {
            assertTrue(new NoteComparator(R.id.sort_direction_asc, key, "", kind).compare(low, high) < 0);
            assertTrue(new NoteComparator(R.id.sort_direction_desc, key, "", kind).compare(low, high) > 0);
        }

        @Test
        public void eachKeySortsBothWaysAndAnUnknownDirectionKeepsTheOrder() {
            // Each other note differs from base in one field only, so the key under test alone
            // decides the order.
            Note base = note("a", 1, "a", "1", "1");
            assertBothWays(1, R.id.sortNote_title, base, note("b", 1, "a", "1", "1"));
            // On notes (kind 1), the item flash key orders by bgColor1: 1 sorts before 2.
            assertBothWays(1, R.id.sort_item_flash, base, note("a", 2, "a", "1", "1"));
            assertBothWays(1, R.id.sortNote_noteIcon, base, note("a", 1, "b", "1", "1"));
            assertBothWays(1, R.id.sortNote_createDate, base, note("a", 1, "a", "2", "1"));
            assertBothWays(1, R.id.sortNote_updateDate, base, note("a", 1, "a", "1", "2"));

            NoteItem first = item(false, "a", 1);
            // Items use kind 0: unchecked sorts before checked, then body text, then colorA.
            assertBothWays(0, R.id.sort_item_checked, first, item(true, "a", 1));
            assertBothWays(0, R.id.sort_item_body, first, item(false, "b", 1));
            assertBothWays(0, R.id.sort_item_flash, first, item(false, "a", 2));

            // An unknown direction compares every pair equal, so a stable sort keeps the order.
            assertEquals(0, new NoteComparator(R.id.sortNote_title, R.id.sort_item_body, "", 0).compare(item(true, "z", 9), first));
            // A direction of 0 is also unknown, so even notes that differ in every field compare
            // equal.
            assertEquals(0, new NoteComparator(0, R.id.sortNote_title, "", 1).compare(note("z", 9, "z", "9", "9"), base));
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class CheckboxTint {
        /**
         * Builds a one-item adapter, renders its row with no recycled view, and reads the checkbox
         * tint. The inner assert requires the checked and unchecked states to share one colour, so
         * a single value describes the tint.
         */
        private static int tint(int noteColor) {
            NoteItem item = new NoteItem();
            item.colorA = noteColor;
            item.body = "";
            NoteListAdapter adapter = new NoteListAdapter(0, Arrays.asList(item));
            ListView parent = new ListView(RuntimeEnvironment.getApplication());
            CheckBox box = adapter.getView(0, null, parent).findViewById(R.id.item_check);
            int checked = box.getButtonTintList().getColorForState(new int[] {android.R.attr.state_checked}, 0);
            assertEquals(checked, box.getButtonTintList().getDefaultColor());
            return checked;
        }

        @Test
        public void greyNoteColoursTakeTheFixedTintOnlyWithin118To137() {
            int fixed = RuntimeEnvironment.getApplication().getColor(2131034927);
            assertEquals(Color.argb(0x80, 138, 138, 138), tint(Color.argb(0x80, 117, 117, 117)));
            assertEquals(fixed, tint(Color.argb(0x80, 118, 118, 118)));
            assertEquals(fixed, tint(Color.rgb(137, 137, 137)));
            assertEquals(Color.rgb(117, 117, 117), tint(Color.rgb(138, 138, 138)));
            assertEquals(Color.rgb(127, 127, 117), tint(Color.rgb(128, 128, 138)));
        }
    }
}
