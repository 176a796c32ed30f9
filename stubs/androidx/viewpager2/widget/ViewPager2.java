// Stand-in for AndroidX's ViewPager2: a frame that shows the adapter's fragment for the current
// page, through the activity's FragmentManager. Field u holds the page-change callbacks (u.b),
// told onPageSelected when the current page changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import ui.HostActivity;

public class ViewPager2 extends FrameLayout {
    /** The page-change callbacks, in b. */
    public final CallbackList u = new CallbackList();
    FragmentStateAdapter adapter;
    int currentItem;
    int offscreenPageLimit = -1;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A page-change callback. */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    /** Holds the page-change callbacks in b and tells each of them, in order. */
    public static final class CallbackList {
        public final ArrayList<OnPageChangeCallback> b = new ArrayList<>();

        void onPageSelected(int position) {
            for (OnPageChangeCallback callback : new ArrayList<>(b)) {
                callback.onPageSelected(position);
            }
        }
    }

    /** Shows the new adapter's page: the current item if still in range, else the first. */
    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        int count = adapter != null ? adapter.a() : 0;
        if (currentItem >= count) {
            currentItem = 0;
        }
        showCurrentPage();
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    /** Accepts 1 or more, or -1 (the default). */
    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != -1) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        // Stored only: one page's fragment exists at a time, while AndroidX keeps this many pages
        // alive on each side of the current one.
        offscreenPageLimit = limit;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the page (clamped to the adapter's range), shows it and tells the callbacks.
     * Selecting the current page again does nothing.
     */
    public void setCurrentItem(int item) {
        if (adapter == null) {
            return;
        }
        int count = adapter.a();
        if (count <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        // Jumps straight to the page, without the smooth scroll AndroidX's setCurrentItem uses by
        // default.
        showCurrentPage();
        u.onPageSelected(item);
    }

    /** Replaces the fragment inside this view with the adapter's fragment for the current page. */
    void showCurrentPage() {
        if (adapter == null || adapter.a() <= 0 || getId() == NO_ID) {
            return;
        }
        HostActivity host = findHost(getContext());
        if (host == null) {
            return;
        }
        BackStackRecord transaction = new BackStackRecord(host.getSupportFragmentManager());
        // Replace op: the previous page's fragment is removed and destroyed, so no page state
        // survives a page change, unlike AndroidX's FragmentStateAdapter, which saves the state of
        // pages it drops.
        transaction.g(getId(), adapter.createFragment(currentItem), null, 2);
        transaction.e(false);
    }

    static HostActivity findHost(Context context) {
        while (context != null) {
            if (context instanceof HostActivity) {
                return (HostActivity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
