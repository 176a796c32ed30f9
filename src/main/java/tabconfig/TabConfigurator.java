/*
 * Strategy that TabMediator calls once per tab with that tab's position. The adapter must be a
 * PageTabAdapter: the cast throws for any other adapter, and titles needs an entry for every
 * position.
 */
package tabconfig;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.notes.PageTabAdapter;

import tabs.Tab;
import tabs.TabMediator;

/**
 * Names each tab after its page: the tab at a position shows the adapter's title at that
 * position. kind is fixed per instance; MainActivity passes 3.
 */
public final class TabConfigurator implements TabMediator.TabConfigurationStrategy {
    public final FragmentStateAdapter adapter;
    public final int kind;

    public TabConfigurator(FragmentStateAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(Tab tab, int position) {
        // Titles are read at configure time, so a tab keeps its text until the tabs are configured
        // again.
        tab.setText(((PageTabAdapter) adapter).titles[position]);
    }
}
