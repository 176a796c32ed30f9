// Stand-in for the AndroidX Core helper that reads a colour resource (ContextCompat.getColor).
package util;

import android.content.Context;

/**
 * Reads a colour through Context.getColor on every API level, unlike ContextCompat, which falls
 * back to Resources.getColor below API 23.
 */
public class ColorResolver {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
