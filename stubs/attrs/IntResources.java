// Stand-in for the Material library's theme-attribute reader (integer attributes).
package attrs;

import android.content.Context;
import android.util.TypedValue;

public class IntResources {
    /** The theme's integer for attr, or defaultValue when the theme lacks it. */
    public static int getInt(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return defaultValue;
    }
}
