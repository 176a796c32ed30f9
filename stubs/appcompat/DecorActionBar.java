// Stand-in for AppCompat's WindowDecorActionBar, the bar the window decor supplies when the theme
// asks for one. The app's theme has none, so it is never made here; MainActivity only tests for it.
package appcompat;

import actionbar.ActionBarBase;

public class DecorActionBar extends ActionBarBase {
    DecorActionBar() {
    }
}
