// Stand-in for AppCompat's ActionBar base class: destroy() releases the bar when the activity
// replaces it.
package actionbar;

public abstract class ActionBarBase {
    public void destroy() {
    }
}
