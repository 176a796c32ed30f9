// Stand-in for Material's NavigationView: a panel whose XML children become its header. On
// inflation they are moved into the presenter's header container A.t (a vertical LinearLayout),
// so A.t.getChildAt(0) is the first header view. The app's drawer has no menu items, so the item
// listener is only kept.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import nav.NavItemListener;

public class NavigationView extends FrameLayout {
    /** Stand-in for the menu presenter; t is the header container. */
    public static final class Presenter {
        public final LinearLayout t;

        Presenter(Context context) {
            t = new LinearLayout(context);
            t.setOrientation(LinearLayout.VERTICAL);
        }
    }

    public final Presenter A;
    NavItemListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        A = new Presenter(context);
    }

    public void setNavigationItemSelectedListener(NavItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View[] headers = new View[getChildCount()];
        for (int i = 0; i < headers.length; i++) {
            headers[i] = getChildAt(i);
        }
        removeAllViews();
        for (View header : headers) {
            A.t.addView(header);
        }
        addView(A.t, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
