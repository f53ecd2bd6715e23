/*
 * isConnected always returns true for every Session, so code that checks the connection carries on
 * as if connected.
 */
package com.dorrator.app;

import com.google.android.gms.cast.framework.Session;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A session that a test hands in is connected. */
@Implements(Session.class)
public class ShadowSession {
    @Implementation
    protected boolean isConnected() {
        return true;
    }
}
