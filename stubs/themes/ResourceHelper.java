// Stand-in for the Material library's theme-attribute reader (boolean attributes).
package themes;

import android.content.Context;
import android.util.TypedValue;

public class ResourceHelper {
    /** The theme's boolean for attr, or defaultValue when the theme lacks it. */
    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        if (value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
