// Part of a plain stand-in for the ExoPlayer cast extension, which is not served here.
package com.google.android.exoplayer2.ext.cast;

/** Told when a cast session starts or stops being available to a {@link CastPlayer}. */
public interface SessionAvailabilityListener {

    /** A cast session has become available. */
    void onCastSessionAvailable();

    /** The cast session is no longer available. */
    void onCastSessionUnavailable();
}
