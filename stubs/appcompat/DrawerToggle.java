// Stand-in for AndroidX's ActionBarDrawerToggle: the toolbar's navigation button opens and closes
// the start drawer, and the toggle follows the drawer (as its listener) by setting its icon's
// position, closed (0) or open (1), and switching the button's description.
package appcompat;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    /**
     * Fixed framework strings; AndroidX's constructor takes both descriptions as string resource
     * ids from the caller.
     */
    public final int openDescription = android.R.string.ok;
    public final int closeDescription = android.R.string.cancel;
    public final ToggleDelegate delegate;
    public boolean warnedHomeAsUp;
    public final Drawable arrowDrawable;

    public DrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        drawerLayout = drawer;
        delegate = new ToggleDelegate(toolbar);
        // A plain white square stands for the menu/arrow icon; its level follows the position.
        GradientDrawable icon = new GradientDrawable();
        int size = Math.round(18 * activity.getResources().getDisplayMetrics().density);
        icon.setColor(0xFFFFFFFF);
        icon.setSize(size, size);
        arrowDrawable = icon;
        if (toolbar != null) {
            // Every tap toggles; AndroidX toggles only while the drawer indicator is enabled and
            // otherwise calls its own navigation listener.
            toolbar.setNavigationOnClickListener(v -> toggle());
        }
    }

    void toggle() {
        View drawer = drawerLayout.f(Gravity.START);
        if (drawer != null && DrawerLayout.o(drawer)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    public void setPosition(float position) {
        arrowDrawable.setLevel(Math.round(position * 10000));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0F);
        delegate.setDescription(closeDescription);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0F);
        delegate.setDescription(openDescription);
    }
}
