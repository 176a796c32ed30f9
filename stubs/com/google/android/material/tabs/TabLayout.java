// Stand-in for Material's TabLayout: a row of tabs (tabs.Tab, each shown by a TextView, the
// selected one highlighted). Tapping a tab selects it and tells the listeners in g0; h(...) marks
// a tab selected without telling them (the pager's scroll-position sync).
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import tabs.Tab;
import tabs.TabSelectedListener;

public class TabLayout extends LinearLayout {
    /** The selected-tab listeners. */
    public final ArrayList<TabSelectedListener> g0 = new ArrayList<>();
    final ArrayList<Tab> tabs = new ArrayList<>();
    Tab selected;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Appends the tab, unselected; a tap on it selects it. */
    public void addTab(Tab tab) {
        // Material's addTab selects the first tab added to an empty layout, but this stub leaves
        // every added tab unselected.
        tabs.add(tab);
        tab.view.setOnClickListener(v -> selectTab(tab));
        addView(tab.view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        highlight(tab, false);
    }

    /** Removes every tab; none is selected afterwards. No listener is told. */
    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /** The selected tab's position, or -1 if none. */
    public int getSelectedTabPosition() {
        return selected != null ? tabs.indexOf(selected) : -1;
    }

    /**
     * Selects the tab and tells the listeners: onTabReselected if it already was the selected
     * tab, else onTabUnselected for the previous one and onTabSelected for this one.
     */
    public void selectTab(Tab tab) {
        Tab previous = selected;
        if (tab == previous) {
            if (tab != null) {
                // Here listeners are called in the order they were added, whereas Material's
                // TabLayout calls them from the last added back to the first.
                for (TabSelectedListener listener : new ArrayList<>(g0)) {
                    listener.onTabReselected(tab);
                }
            }
            return;
        }
        markSelected(tab);
        if (previous != null) {
            for (TabSelectedListener listener : new ArrayList<>(g0)) {
                listener.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            for (TabSelectedListener listener : new ArrayList<>(g0)) {
                listener.onTabSelected(tab);
            }
        }
    }

    /** Marks the tab nearest position + offset selected, telling no listener. */
    public void h(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicator, boolean updateTabs) {
        int index = Math.round(position + positionOffset);
        if (index >= 0 && index < tabs.size()) {
            markSelected(tabs.get(index));
        }
    }

    void markSelected(Tab tab) {
        selected = tab;
        for (Tab each : tabs) {
            highlight(each, each == tab);
        }
    }

    static void highlight(Tab tab, boolean on) {
        tab.view.setSelected(on);
        tab.view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        tab.view.setTextColor(on ? Color.BLACK : Color.GRAY);
    }
}
