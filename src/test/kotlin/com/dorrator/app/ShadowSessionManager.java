/*
 * Replaces SessionManager so that both current-session getters return the static currentSession,
 * and adding or removing listeners does nothing, so no session callbacks ever arrive. The field is
 * static and shared across tests, and reset clears it.
 */
package com.dorrator.app;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A session manager whose current session is the one that a test sets, with no receiver behind it. */
@Implements(SessionManager.class)
public class ShadowSessionManager {
    public static CastSession currentSession;

    @Implementation
    protected CastSession getCurrentCastSession() {
        return currentSession;
    }

    @Implementation
    protected Session getCurrentSession() {
        return currentSession;
    }

    @Implementation
    protected <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    }

    @Implementation
    protected <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class type) {
    }

    public static void reset() {
        currentSession = null;
    }
}
