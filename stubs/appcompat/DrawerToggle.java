// Stand-in for AndroidX's ActionBarDrawerToggle: the toolbar's navigation button opens and closes
// the start drawer, and the toggle follows the drawer (as its listener) by moving its icon between
// the closed (0) and open (1) positions and switching the button's description.
package appcompat;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final int openDescription = android.R.string.ok;
    public final int closeDescription = android.R.string.cancel;
    public final ToggleDelegate delegate;
    public boolean warnedHomeAsUp;
    public final Drawable arrowDrawable;

    public DrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        drawerLayout = drawer;
        delegate = new ToggleDelegate(toolbar);
        arrowDrawable = new MenuArrowDrawable(activity.getResources().getDisplayMetrics().density);
        if (toolbar != null) {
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
        ((MenuArrowDrawable) arrowDrawable).setProgress(position);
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

    /** Three white bars (closed) that turn into a back arrow (open), 24dp square. */
    static final class MenuArrowDrawable extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final int size;
        float progress;

        MenuArrowDrawable(float density) {
            size = Math.round(24 * density);
            paint.setColor(0xFFFFFFFF);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setStrokeWidth(2 * density);
        }

        void setProgress(float value) {
            progress = Math.max(0.0F, Math.min(1.0F, value));
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float unit = bounds.width() / 24.0F;
            float left = bounds.left + 3 * unit;
            float right = bounds.right - 3 * unit;
            float middle = bounds.exactCenterY();
            float gap = 6 * unit;
            float headEnd = left + 7 * unit;
            float p = progress;
            canvas.drawLine(left, middle, right, middle, paint);
            // The outer bars swing from full width to the arrow head's two strokes.
            canvas.drawLine(left, middle - gap + gap * p, lerp(right, headEnd, p), middle - gap + (gap - 7 * unit) * p, paint);
            canvas.drawLine(left, middle + gap - gap * p, lerp(right, headEnd, p), middle + gap - (gap - 7 * unit) * p, paint);
        }

        static float lerp(float from, float to, float t) {
            return from + (to - from) * t;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
