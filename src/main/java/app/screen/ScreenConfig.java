/*
 * Reads one boolean and three integer resource values through helper classes, passing false and 0
 * as defaults, plus the display density from the context's resources. It keeps them in public
 * final fields that are fixed at construction.
 */
package app.screen;

import android.content.Context;

import attrs.IntResources;
import themes.ResourceHelper;

public final class ScreenConfig {
    /**
     * Math.round(5.1) gives 5, so the constant is 5.
     */
    public static final int DEFAULT_RATIO = (int) Math.round(5.1);

    public final boolean hasFlag;
    public final int paddingSmall;
    public final int paddingMedium;
    public final int paddingLarge;
    public final float density;

    public ScreenConfig(Context context) {
        boolean flag = ResourceHelper.getBoolean(context, 2130903461, false);
        int small = IntResources.getInt(context, 2130903460, 0);
        int medium = IntResources.getInt(context, 2130903459, 0);
        int large = IntResources.getInt(context, 2130903334, 0);
        float density = context.getResources().getDisplayMetrics().density;

        this.hasFlag = flag;
        this.paddingSmall = small;
        this.paddingMedium = medium;
        this.paddingLarge = large;
        this.density = density;
    }
}
