/*
 * Bridges Cast framework callbacks into plain Kotlin lambdas. One extension turns a CastPlayer's
 * availability changes into a single callback, and another folds the session manager's lifecycle
 * events into connected and disconnected callbacks; isCasting reads the current state.
 */
package com.dorrator.app.extensions

import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * Both availability events invoke the same onChange, so the callback only signals that a change
 * happened; the caller must read the new state, for example through isCasting.
 */
fun CastPlayer.onCastSessionAvailabilityListener(onChange: () -> Unit) {
    this.setSessionAvailabilityListener(object : SessionAvailabilityListener {
        override fun onCastSessionAvailable() {
            onChange()
        }

        override fun onCastSessionUnavailable() {
            onChange()
        }

    })
}

/**
 * Yields false when the session manager is null, when there is no current session, or when that
 * session is not connected.
 */
val CastContext.isCasting: Boolean
    get() = this.sessionManager?.currentSession?.isConnected ?: false

fun CastContext.onApplicationConnectedListener(
    onApplicationConnected: (CastSession) -> Unit,
    onApplicationDisconnected: () -> Unit
) {
    // Each call registers a new listener and nothing here removes it, so calling this twice
    // delivers every event twice. Started and resumed sessions report connected; ended sessions
    // and failed starts or resumes report disconnected.
    this.sessionManager?.addSessionManagerListener(object :
        SessionManagerListener<CastSession> {
        override fun onSessionEnded(session: CastSession, error: Int) {
            onApplicationDisconnected()
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            onApplicationConnected(session)
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            onApplicationDisconnected()
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            onApplicationConnected(session)
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            onApplicationDisconnected()
        }

        // Transitional and suspended states are ignored, so a suspension is not reported as a
        // disconnect.
        override fun onSessionEnding(session: CastSession) {
            // no op
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
            // no op
        }

        override fun onSessionStarting(session: CastSession) {
            // no op
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
            // no op
        }

    }, CastSession::class.java)

}
