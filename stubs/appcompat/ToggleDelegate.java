// Stand-in for the toolbar delegate of AndroidX's ActionBarDrawerToggle: shows the toggle's icon
// and content description as the toolbar's navigation button.
package appcompat;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public class ToggleDelegate {
    final Toolbar toolbar;

    ToggleDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** A toolbar's navigation button is always shown once it has an icon. */
    public boolean isNavigationVisible() {
        return toolbar != null;
    }

    public void setIndicator(Drawable icon, int contentDescription) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
            setDescription(contentDescription);
        }
    }

    void setDescription(int contentDescription) {
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }
}
