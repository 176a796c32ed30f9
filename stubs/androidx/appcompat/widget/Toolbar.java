// Stand-in for AppCompat's Toolbar widget: the framework Toolbar, inflated from XML, plus
// setBackInvokedCallbackEnabled. The app's toolbar never expands a collapsible action view, so the
// flag has nothing to close on back; it is only kept.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    boolean backInvokedCallbackEnabled;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        backInvokedCallbackEnabled = enabled;
    }
}
