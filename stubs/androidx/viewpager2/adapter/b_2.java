// Stand-in for the shrunk ViewPager2/TabLayout glue class b_2: an adapter data observer that
// repopulates the mediator's tabs when the adapter's data changed.
package androidx.viewpager2.adapter;

import tabs.TabMediator;

public final class b_2 extends FragmentStateAdapter.DataObserver {
    final TabMediator mediator;
    final int kind;

    public b_2(TabMediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        // kind is never read; every change repopulates the tabs.
        mediator.populateTabs();
    }
}
