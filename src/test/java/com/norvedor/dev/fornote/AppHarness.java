/*
 * Base class for activity tests. Before each test it launches MainActivity through Robolectric and
 * runs the main looper until it is empty. Every tap or button press below runs the looper again,
 * so work posted by click handlers has finished before the test checks the screen.
 */
package com.norvedor.dev.fornote;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.notes.PageListFragment;

import consent.ConsentManager;

import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity on a fresh database, as the app starts, and taps its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public final void startApp() {
        // Cleared before setup so the activity starts with no ConsentManager instance already in
        // place.
        ConsentManager.instance = null;
        // setup drives the activity through create, start and resume, as a launch would.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment on top of a manager: the last one added. */
    @SuppressWarnings("unchecked")
    protected static <T> T top(FragmentManager manager) {
        // An empty manager throws on index -1. The cast is unchecked, so a wrong T fails only
        // where the caller uses the result.
        List<Fragment> fragments = manager.c.p();
        return (T) fragments.get(fragments.size() - 1);
    }

    protected <T> T topScreen() {
        return top(activity.getSupportFragmentManager());
    }

    /** The page the pager shows. */
    protected PageListFragment page() {
        // Returns the first PageListFragment in the manager's list, or null when the pager has
        // shown none.
        for (Fragment fragment : activity.getSupportFragmentManager().c.p()) {
            if (fragment instanceof PageListFragment) {
                return (PageListFragment) fragment;
            }
        }
        return null;
    }

    /** Taps a view inside a list's row, as the row's click listeners hand it on. */
    protected static void tapInRow(ListView list, int position, int viewId) {
        // getView with no recycled view builds a new row, so the click reaches the listeners the
        // adapter sets, not a row already on screen.
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(viewId).performClick();
        idle();
    }

    protected static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    protected void tap(int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }
}
