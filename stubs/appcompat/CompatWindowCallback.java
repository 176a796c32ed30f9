// Stand-in for AppCompat's window callback wrapper: forwards the options-menu calls to the
// activity. actionBarCallback holds the installed bar's menu callback (the toolbar's item-tap
// listener), or null when no toolbar is installed.
package appcompat;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toolbar;

public class CompatWindowCallback {
    public Toolbar.OnMenuItemClickListener actionBarCallback;
    final Activity activity;

    CompatWindowCallback(Activity activity) {
        this.activity = activity;
    }

    boolean onCreateOptionsMenu(Menu menu) {
        return activity.onCreateOptionsMenu(menu);
    }

    boolean onPrepareOptionsMenu(Menu menu) {
        return activity.onPrepareOptionsMenu(menu);
    }

    boolean onOptionsItemSelected(MenuItem item) {
        return activity.onOptionsItemSelected(item);
    }
}
