// Stand-in for Material's TabLayout.Tab: a tab of a TabLayout, shown by its TextView view.
package tabs;

import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class Tab {
    final TabLayout parent;
    /** The view showing the tab's text. */
    public final TextView view;
    CharSequence text;

    public Tab(TabLayout parent) {
        this.parent = parent;
        this.view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
    }

    public Tab setText(CharSequence text) {
        this.text = text;
        view.setText(text);
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    /** The tab's index in its TabLayout, or -1 if it is not in it. */
    public int getPosition() {
        for (int i = 0; i < parent.getTabCount(); i++) {
            if (parent.getTabAt(i) == this) {
                return i;
            }
        }
        return -1;
    }

    public boolean isSelected() {
        return parent.getSelectedTabPosition() == getPosition() && getPosition() != -1;
    }

    /** Selects this tab as a tap would. */
    public void select() {
        parent.selectTab(this);
    }
}
