// Stand-in for AppCompat's ToolbarActionBar: the toolbar shows the title and carries the options
// menu. The menu is filled through the window callback (onCreateOptionsMenu, then
// onPrepareOptionsMenu) in a runnable posted to the toolbar, as the real bar does, so it is built
// once the activity has resumed; a tapped item goes to onOptionsItemSelected.
package appcompat;

import android.view.Menu;
import android.widget.Toolbar;

import actionbar.ActionBarBase;

public class ToolbarBackedActionBar extends ActionBarBase {
    public final Toolbar.OnMenuItemClickListener menuCallback;
    final Toolbar toolbar;
    final CompatWindowCallback windowCallback;
    final Runnable menuBuilder = this::populateOptionsMenu;

    public ToolbarBackedActionBar(androidx.appcompat.widget.Toolbar toolbar, CharSequence title, CompatWindowCallback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
        toolbar.setTitle(title);
        menuCallback = item -> windowCallback.onOptionsItemSelected(item);
        toolbar.setOnMenuItemClickListener(menuCallback);
    }

    /** Posts one rebuild of the menu; a rebuild already waiting is replaced. */
    void invalidateOptionsMenu() {
        toolbar.removeCallbacks(menuBuilder);
        toolbar.post(menuBuilder);
    }

    void populateOptionsMenu() {
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (!windowCallback.onCreateOptionsMenu(menu) || !windowCallback.onPrepareOptionsMenu(menu)) {
            menu.clear();
        }
    }

    @Override
    public void destroy() {
        toolbar.removeCallbacks(menuBuilder);
    }
}
