package com.dorrator.app.cast

/*
 * Possible states for playback
 */
internal enum class PlaybackLocation {
    /**
     * REMOTE means media plays on a cast device, LOCAL on this device.
     */
    REMOTE,
    LOCAL
}
