/*
 * Tests MainActivity's screens around the notes: search, page tabs, page renaming in settings, the
 * debug dump, the options menu with its links, about box and consent item, ad start-up with the
 * lifecycle, and back and drawer handling. The tests act through views and the toolbar Menu so
 * that the activity's own handlers run. They then call idle() and read the result from new
 * NoteDatabase(21) objects, the activity's fields, or shared classes such as DismissHandler and
 * AdsSettingManager.
 */
package com.norvedor.dev.fornote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsclient.AdsSettingManager;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.notes.BodyToggleDialog;
import app.notes.DebugFragment;
import app.notes.EditNoteDialog;
import app.notes.SearchFragment;
import app.notes.Note;
import app.notes.NoteItem;
import app.notes.OptionDialogFragment;
import app.notes.PageListFragment;
import app.notes.PageRenameFragment;

import com.google.android.material.tabs.TabLayout;

import consent.ConsentComponent;
import consent.ConsentManager;
import consent.ConsentState;
import consent.FormLoader;
import consent.LazyProvider;
import consent.LoadedForm;

import handlers.DismissHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import storage.NoteDatabase;

public class ScreensTest extends AppHarness {

    private Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private void choose(int itemId) {
        // performIdentifierAction sends the item through the activity's options handling, and
        // idle() then runs any fragment change it queued.
        menu().performIdentifierAction(itemId, 0);
        idle();
    }

    /**
     * Counts fragments that are instances of the type, subclasses included. The tests use it to
     * check that a screen was removed rather than covered.
     */
    private int count(Class<?> type) {
        int n = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().c.p()) {
            n += type.isInstance(fragment) ? 1 : 0;
        }
        return n;
    }

    private static long noteAt(ListView list, int position) {
        // This assumes the list's adapter holds Note objects; any other item makes the cast throw.
        return ((Note) list.getAdapter().getItem(position)).noteId;
    }

    @Test
    public void searchFindsByTitleOrItemTextAndListsAgainAfterDelete() {
        Note first = new NoteDatabase(21).findNote(1);
        // Note 1's title and note 2's item body are given distinct words, so each query below can
        // match exactly one note.
        first.title = "Shopping list";
        first.save();
        NoteItem item = new NoteDatabase(21).findPages(2).get(0);
        item.body = "buy milk";
        item.save();

        tap(R.id.page_search);
        SearchFragment search = topScreen();
        search.searchView.setQuery("Shop", true);
        assertEquals(1, search.listView.getAdapter().getCount());
        assertEquals(1, noteAt(search.listView, 0));
        // Milk appears only in an item body, so finding note 2 shows that search reads item text
        // as well as titles.
        search.searchView.setQuery("milk", true);
        assertEquals(1, search.listView.getAdapter().getCount());
        assertEquals(2, noteAt(search.listView, 0));
        search.searchView.setQuery("absent", true);
        assertEquals(0, search.listView.getAdapter().getCount());

        search.searchView.setQuery("i", true);
        // The query i matches both notes, so deleting the first hit can be checked against a
        // remaining one.
        assertEquals(2, search.listView.getAdapter().getCount());
        tapInRow(search.listView, 0, R.id.note_menu);
        BodyToggleDialog menu = top(search.t());
        menu.dialog.findViewById(R.id.option_delete).performClick();
        idle();

        // After the delete, the search list shows only note 2 without a new query. Note 2's page
        // order is renumbered to 0.
        assertEquals(1, search.listView.getAdapter().getCount());
        assertEquals(2, noteAt(search.listView, 0));
        assertNull(new NoteDatabase(21).findNote(1));
        assertEquals(0, new NoteDatabase(21).findNote(2).entryPageOrder);
    }

    @Test
    public void choosingTabShowsItsPageAndSetsCurrentPage() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).view.performClick();
        idle();

        // currentPage counts from 0, while the page ids count from 1. Only one PageListFragment
        // exists, so the earlier page was replaced rather than stacked.
        assertEquals(1, activity.currentPage);
        assertEquals(1, count(PageListFragment.class));
        assertEquals(2, page().pageRepo.pageId);
        assertEquals(0, page().listView.getAdapter().getCount());

        tabs.getTabAt(0).view.performClick();
        idle();
        assertEquals(0, activity.currentPage);
        assertEquals(1, page().pageRepo.pageId);
    }

    @Test
    public void settingsRenamesPageAndItsTab() {
        choose(R.id.menu_settings);
        PageRenameFragment settings = topScreen();
        ListView list = activity.findViewById(R.id.pageRename_list);
        tapInRow(list, 1, R.id.pageRow_menu);
        EditNoteDialog dialog = top(settings.t());
        // The rename dialog for row 1 opens filled with the current name, Page 2.
        assertEquals("Page 2", dialog.input.getText().toString());
        dialog.input.setText("Work");
        press((AlertDialog) dialog.dialog, AlertDialog.BUTTON_POSITIVE);

        // One OK updates the stored page, its settings row and its tab. Tab 0 and the tab count
        // stay unchanged.
        assertEquals("Work", new NoteDatabase(21).findPage(2).pageName);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Work", ((TextView) row.findViewById(R.id.pageRow_name)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Work", tabs.getTabAt(1).getText().toString());
        assertEquals("Page 1", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void debugScreenDumpsEachTableAndGoesBack() {
        // onOptionsItemSelected returns true for the debug item even though the menu hides that
        // item at start.
        assertTrue(activity.onOptionsItemSelected(menu().findItem(R.id.menu_debug)));
        idle();
        DebugFragment debug = topScreen();

        debug.notesButton.performClick();
        String text = debug.resultView.getText().toString();
        // Each button replaces the result text with a dump of one table, headed by its row count.
        assertTrue(text, text.startsWith("ALL NOTE COUNT : 2\n"));
        assertTrue(text, text.contains("noteType:Checklist"));
        debug.bodiesButton.performClick();
        text = debug.resultView.getText().toString();
        assertTrue(text, text.startsWith("ALL BODY COUNT : 2\n"));
        assertTrue(text, text.contains("body:New item"));
        debug.pagesButton.performClick();
        text = debug.resultView.getText().toString();
        assertTrue(text, text.startsWith("ALL PAGE COUNT : 2\n"));
        assertTrue(text, text.contains("pageName:Page 2"));
        debug.currentPageButton.performClick();
        assertEquals("Current Page : 1\n", debug.resultView.getText().toString());
        debug.securityButton.performClick();
        text = debug.resultView.getText().toString();
        assertTrue(text, text.startsWith("App Security Settings : \n_id:0\n"));
        assertTrue(text, text.contains("appLock:false"));

        debug.backButton.performClick();
        idle();
        // Back removes the debug screen entirely and leaves the page list on top.
        assertEquals(0, count(DebugFragment.class));
        assertTrue(topScreen() instanceof PageListFragment);
    }

    @Test
    public void optionsMenuItems() {
        assertFalse(menu().findItem(R.id.menu_debug).isVisible());
        assertFalse(menu().findItem(R.id.menu_consent).isVisible());

        choose(R.id.menu_version);
        OptionDialogFragment version = topScreen();
        assertEquals("About", shadowOf((AlertDialog) version.dialog).getTitle().toString());
        assertEquals("Version 1.0", shadowOf((AlertDialog) version.dialog).getMessage().toString());

        int[] items = {R.id.menu_url_1, R.id.menu_url_2, R.id.menu_url_3};
        int[] urls = {R.string.url_1, R.string.url_2, R.string.url_3};
        for (int i = 0; i < 3; i++) {
            // Each link item starts a VIEW intent whose data is the matching URL string resource.
            choose(items[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(activity.getString(urls[i]), intent.getDataString());
        }

        choose(R.id.menu_settings);
        Fragment settings = topScreen();
        choose(R.id.menu_settings);
        // Choosing settings or debug a second time keeps the same fragment on top instead of
        // adding another.
        assertSame(settings, topScreen());
        choose(R.id.menu_debug);
        Fragment debug = topScreen();
        assertTrue(debug instanceof DebugFragment);
        choose(R.id.menu_debug);
        assertSame(debug, topScreen());

        ConsentState consent = activity.consentManager.state;
        consent.status = 2;
        activity.invalidateOptionsMenu();
        idle();
        // The consent item appears only when the status is 3; status 2 hides it.
        assertFalse(menu().findItem(R.id.menu_consent).isVisible());
        consent.status = 3;
        activity.invalidateOptionsMenu();
        idle();
        assertTrue(menu().findItem(R.id.menu_consent).isVisible());

        DismissHandler.dismissCount = 0;
        choose(R.id.menu_consent);
        // Each consent choice counts one dismissal, so the count reaches 3. The result code
        // follows the state: 1 at status 3 with no loaded form, 2 at status 2, and null once both
        // form references hold a LoadedForm.
        assertEquals(1, DismissHandler.lastResult.code);
        consent.status = 2;
        choose(R.id.menu_consent);
        assertEquals(2, DismissHandler.lastResult.code);
        consent.status = 3;
        consent.formStore.formRef.set(new LoadedForm());
        FormLoader loader = (FormLoader) ((LazyProvider) ConsentComponent.from(activity).formLoaderProvider).get();
        loader.loadedForm.set(new LoadedForm());
        choose(R.id.menu_consent);
        assertNull(DismissHandler.lastResult);
        assertEquals(3, DismissHandler.dismissCount);
    }

    @Test
    public void adsStartOnceAndLifecyclePassesThrough() {
        // The manager is one object for the whole run: earlier starts are undone so this start shows.
        AdsSettingManager sdk = AdsSettingManager.getInstance();
        // The flags and listeners are reset under the same lock that the manager's methods use.
        synchronized (sdk.lock) {
            sdk.initialized = false;
            sdk.initializing = false;
            sdk.listeners.clear();
        }
        sdk.client = null;
        ConsentManager.instance.state.status = 2; // consent required: no ads yet
        ActivityController<MainActivity> fresh = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity app = fresh.get();
        // Consent status 2 is set before setup, so the new activity neither loads an ad nor
        // initialises the manager.
        assertEquals(0, app.adView.loads);
        assertFalse(sdk.initialized);

        ConsentManager.instance.state.status = 1;
        app.initializeAds();
        // The second call changes nothing. Exactly one ad load happens, the client is made, and
        // the queued listeners are drained.
        app.initializeAds();
        assertTrue(sdk.initialized);
        assertNotNull(sdk.client);
        assertTrue(sdk.listeners.isEmpty());
        assertEquals(1, app.adView.loads);
        assertEquals("Ad", app.adView.getText().toString());

        fresh.pause().resume().destroy();
        // Pausing and resuming do not load another ad, and destroy closes the activity's database.
        assertEquals(1, app.adView.loads);
        assertFalse(app.dbHelper.db.isOpen());
    }

    @Test
    public void backClosesScreenAndNavigationButtonTogglesDrawer() {
        tap(R.id.page_search);
        assertTrue(topScreen() instanceof SearchFragment);
        activity.onBackPressed();
        idle();
        assertEquals(0, count(SearchFragment.class));
        assertTrue(topScreen() instanceof PageListFragment);
        // Back closes only the search screen; the activity keeps running.
        assertFalse(activity.isFinishing());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View drawer = activity.findViewById(R.id.nav_view);
        assertFalse(DrawerLayout.o(drawer));
        navigationButton(toolbar).performClick();
        assertTrue(DrawerLayout.o(drawer));
        navigationButton(toolbar).performClick();
        assertFalse(DrawerLayout.o(drawer));

        activity.onBackPressed();
        // With only the page list left, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    private static View navigationButton(Toolbar toolbar) {
        // Returns the toolbar's first ImageButton child as the navigation button. If there is none
        // it throws AssertionError, so the test fails with a plain message.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
