// Stand-in for Material's ViewPagerOnTabSelectedListener: moves the pager to the selected tab's
// page.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

public class PagerTabSelectedListener implements TabSelectedListener {
    final ViewPager2 pager;

    public PagerTabSelectedListener(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public void onTabSelected(Tab tab) {
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(Tab tab) {
    }
}
