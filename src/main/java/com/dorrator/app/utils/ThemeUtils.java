/*
 * Reads a color from the current theme and tints menu icons and drawables with a solid color
 * filter.
 */
package com.dorrator.app.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public class ThemeUtils {
    /**
     * One-slot attribute array shared by every call to getThemeAttrColor, which overwrites it
     * before each lookup.
     */
    private static final int[] TEMP_ARRAY = new int[1];

    public static int getThemeAttrColor(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, TEMP_ARRAY);

        try {
            // Returns 0 when the theme does not define the attribute; recycle runs in finally even
            // after the return.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static void tintMenuIcon(MenuItem menuItem, int color) {
        if (menuItem == null) {
            return;
        }

        Drawable icon = menuItem.getIcon();

        if (icon != null) {
            // Mutating first keeps the tint from spreading to other drawables that share this
            // icon's state.
            icon.mutate();

            tintDrawable(icon, color);
        }
    }

    public static void tintDrawable(Drawable icon, int color) {
        if (icon == null) {
            return;
        }

        // SRC_IN keeps the icon's alpha shape and replaces its pixels with the color.
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
