// Stand-in for Material's TabLayoutOnPageChangeCallback: selects the tab of the page the pager
// moved to (nothing if it is already selected).
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Material's callback also moves the tab indicator in onPageScrolled, whereas this stub handles
 * onPageSelected only.
 */
public class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    final TabLayout tabLayout;

    public TabPageChangeCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        if (position != tabLayout.getSelectedTabPosition() && position >= 0 && position < tabLayout.getTabCount()) {
            tabLayout.getTabAt(position).select();
        }
    }
}
