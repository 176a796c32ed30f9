/*
 * Measures, once, how far the fragment's layout runs below the visible part of the window, and
 * leaves that number in the fragment's scrollOffset.
 */
package app.notes;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Runs once, after the page is laid out: stores in scrollOffset how far the layout's bottom lies
 * below the window's visible bottom (0 when it fits), then unregisters itself.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final PageListFragment fragment;

    public GlobalLayoutListener(int kind, PageListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        fragment.layout.getLocationOnScreen(location);
        int layoutBottom = location[1] + fragment.layout.getHeight();

        Rect visible = new Rect();
        fragment.layout.getWindowVisibleDisplayFrame(visible);

        // Example: a layout drawn from y 1200 with height 600 ends at 1800; with the visible frame
        // ending at 1500, the offset is 300.
        fragment.scrollOffset = Math.max(0, layoutBottom - visible.bottom);

        fragment.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
