/*
 * Converts density-independent sizes to whole screen pixels using the context's display metrics.
 */
package com.dorrator.app.utils;

import android.content.Context;
import android.util.TypedValue;

public class DimenUtils {
    /**
     * Rounds to the nearest pixel; for example 10dp at density 2.625 gives 26px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
