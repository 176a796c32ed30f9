/*
 * Pager callback that copies each newly selected position straight into the activity's public
 * currentPage field, so any code reading that field sees the page on screen; kind is stored but
 * never read here.
 */
package callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.norvedor.dev.fornote.MainActivity;

/**
 * Keeps MainActivity.currentPage on the pager's selected page. kind is fixed per instance;
 * MainActivity passes 2.
 */
public final class PageSelectionCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;
    public final int kind;

    public PageSelectionCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
    }
}
