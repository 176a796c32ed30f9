// Stand-in for AppCompat's AppCompatDelegateImpl: holds the activity, its action bar, the cached
// menu inflater, the title and the window callback that forwards menu calls to the activity.
package appcompat;

import android.app.Activity;
import android.content.Context;
import android.view.MenuInflater;

import actionbar.ActionBarBase;

public class CompatDelegateImpl {
    public final Object host;
    public ActionBarBase actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final CompatWindowCallback windowCallback;

    CompatDelegateImpl(Activity activity) {
        host = activity;
        windowCallback = new CompatWindowCallback(activity);
    }

    /**
     * Would make the window-decor bar when the theme asks for one. The app's theme has no window
     * action bar, so the bar is left as it is (null until a toolbar is installed).
     */
    public void ensureActionBar() {
    }

    /** Asks a toolbar-backed bar to rebuild its menu. */
    public void invalidateOptionsMenu() {
        // With no toolbar-backed bar nothing happens; AppCompat would then invalidate the window's
        // options panel instead.
        if (actionBar instanceof ToolbarBackedActionBar) {
            ((ToolbarBackedActionBar) actionBar).invalidateOptionsMenu();
        }
    }

    MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            menuInflater = new MenuInflater((Context) host);
        }
        return menuInflater;
    }

    void onDestroy() {
        if (actionBar != null) {
            actionBar.destroy();
        }
    }
}
