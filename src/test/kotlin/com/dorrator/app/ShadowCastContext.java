/*
 * Replaces CastContext under Robolectric with values kept in static fields. getSharedInstance
 * returns sharedInstance, which is null by default, and every context returns the sessionManager
 * field as its manager. getMergedSelector always returns MediaRouteSelector.EMPTY.
 */
package com.dorrator.app;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The cast framework's shared context needs Google Play services on a device; under Robolectric
 * there is none, so no cast context is available, as on a device without a cast framework, unless
 * a test hands one in with the session manager that it gives.
 */
@Implements(CastContext.class)
public class ShadowCastContext {
    public static CastContext sharedInstance;
    public static SessionManager sessionManager;

    @Implementation
    public static CastContext getSharedInstance(Context context) {
        return sharedInstance;
    }

    @Implementation
    protected SessionManager getSessionManager() {
        return sessionManager;
    }

    @Implementation
    protected MediaRouteSelector getMergedSelector() {
        return MediaRouteSelector.EMPTY;
    }

    /**
     * Clears both fields. Because they are static, a context set by one test would otherwise carry
     * into the next.
     */
    public static void reset() {
        sharedInstance = null;
        sessionManager = null;
    }
}
