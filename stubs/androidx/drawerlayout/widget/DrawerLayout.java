// Stand-in for AndroidX's DrawerLayout (shrunk names: a adds a drawer listener, f finds the drawer
// for a gravity, o tells whether a drawer is open). A FrameLayout whose children with a left/start
// or right/end layout_gravity are drawers: a drawer starts closed (GONE) and opening shows it over
// the content. Start and left count as the same side, as do end and right.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    /** Told when a drawer has opened or closed. */
    public interface DrawerListener {
        /**
         * Two callbacks only: AndroidX's DrawerListener also declares onDrawerSlide and
         * onDrawerStateChanged, which this stub never calls.
         */
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    /** The drawer child on the side of gravity, or null. */
    public View f(int gravity) {
        int side = side(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(((FrameLayout.LayoutParams) child.getLayoutParams()).gravity) == side) {
                return child;
            }
        }
        return null;
    }

    public static boolean o(View drawer) {
        if (!isDrawer(drawer)) {
            throw new IllegalArgumentException("View " + drawer + " is not a drawer");
        }
        return drawer.getVisibility() == View.VISIBLE;
    }

    public void openDrawer(int gravity) {
        View drawer = requireDrawer(gravity);
        if (drawer.getVisibility() == View.VISIBLE) {
            return;
        }
        // The drawer appears at once and listeners hear of it within this call; AndroidX slides it
        // in and reports onDrawerOpened only after the slide settles.
        drawer.setVisibility(View.VISIBLE);
        invalidate();
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerOpened(drawer);
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = requireDrawer(gravity);
        if (drawer.getVisibility() != View.VISIBLE) {
            return;
        }
        drawer.setVisibility(View.GONE);
        invalidate();
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerClosed(drawer);
        }
    }

    View requireDrawer(int gravity) {
        View drawer = f(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + Gravity.toString(gravity));
        }
        return drawer;
    }

    /** Horizontal side of a gravity: 3 for left/start, 5 for right/end, anything else otherwise. */
    static int side(int gravity) {
        return gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    static boolean isDrawer(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(view.getParent() instanceof DrawerLayout) || !(params instanceof FrameLayout.LayoutParams)) {
            return false;
        }
        int gravity = ((FrameLayout.LayoutParams) params).gravity;
        return gravity != -1 && (side(gravity) == Gravity.LEFT || side(gravity) == Gravity.RIGHT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                child.setVisibility(View.GONE);
            }
        }
    }
}
