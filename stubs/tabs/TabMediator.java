// Stand-in for Material's TabLayoutMediator: keeps a TabLayout's tabs one per page of a
// ViewPager2's adapter, each configured by the strategy.
package tabs;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabMediator {
    public boolean attached;
    /**
     * Material's mediator takes the adapter from the pager in attach() and repopulates the tabs
     * when the adapter changes, but here the adapter is set and populateTabs is called by hand.
     */
    public FragmentStateAdapter adapter;
    final TabLayout tabLayout;
    final ViewPager2 pager;
    final TabConfigurationStrategy strategy;

    /** Sets up a new tab for its page. */
    public interface TabConfigurationStrategy {
        void onConfigureTab(Tab tab, int position);
    }

    public TabMediator(TabLayout tabLayout, ViewPager2 pager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.strategy = strategy;
    }

    /** Rebuilds the tabs, one per adapter page, and selects the pager's current page. */
    public void populateTabs() {
        tabLayout.removeAllTabs();
        if (adapter == null) {
            return;
        }
        int count = adapter.a();
        for (int i = 0; i < count; i++) {
            Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        if (count > 0) {
            int current = Math.min(pager.getCurrentItem(), count - 1);
            if (current != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(tabLayout.getTabAt(current));
            }
        }
    }
}
