/*
 * Checks the first screen after start: the drawer's version text, two page tabs named Page 1 and
 * Page 2, and the first page's two notes. Row 1, the checklist, shows its type, a date, an empty
 * title and a bitmap icon.
 */
package com.norvedor.dev.fornote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import app.notes.PageListFragment;

import org.junit.Test;

public class StartTest extends AppHarness {

    @Test
    public void startShowsVersionTabsAndFirstPageNotes() {
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.nav_version)).getText().toString());

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Page 1", tabs.getTabAt(0).getText().toString());
        assertEquals("Page 2", tabs.getTabAt(1).getText().toString());

        PageListFragment page = page();
        ListView list = page.listView;
        assertEquals(2, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("Checklist", ((TextView) row.findViewById(R.id.note_type)).getText().toString());
        // Only the shape of the date is checked, a four-digit year with slashes and colons, so any
        // stored time passes.
        assertTrue(((TextView) row.findViewById(R.id.note_date)).getText().toString().matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("", ((TextView) row.findViewById(R.id.note_title)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.note_icon)).getDrawable() instanceof BitmapDrawable);
    }
}
