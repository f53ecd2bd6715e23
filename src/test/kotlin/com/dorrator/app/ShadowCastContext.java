package com.dorrator.app;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The cast framework's shared context needs Google Play services on a device; under Robolectric
 * there is none, so no cast context is available, as on a device without a cast framework.
 */
@Implements(CastContext.class)
public class ShadowCastContext {
    @Implementation
    public static CastContext getSharedInstance(Context context) {
        return null;
    }
}
