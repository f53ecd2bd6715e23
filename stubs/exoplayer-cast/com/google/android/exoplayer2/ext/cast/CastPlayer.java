// Part of a plain stand-in for the ExoPlayer cast extension, which is not served here.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player that stands in for a cast device. Everything is kept as local state: the queue it was
 * loaded with, the current item, the position, play-when-ready and the playback state. Nothing is
 * sent anywhere. While the state is ready and play-when-ready is set, the position advances with
 * the clock (up to the item's duration, when the item has one).
 *
 * <p>Session availability follows the session manager of the given {@link CastContext}: a session
 * is available while it has a current cast session, and the listener set with
 * {@link #setSessionAvailabilityListener} hears when that changes.
 *
 * <p>Listeners are called on the thread that made the change.
 */
public final class CastPlayer extends BasePlayer {

    /** Device volume steps reported through {@link #getDeviceInfo()}. */
    private static final int MAX_DEVICE_VOLUME = 20;

    /**
     * The ExoPlayer cast extension's CastPlayer supports neither shuffle mode nor volume and
     * offers no commands for them; this stub lists the shuffle, volume and device volume commands
     * as always available.
     */
    private static final Commands PERMANENT_COMMANDS = new Commands.Builder()
            .addAll(
                    COMMAND_PLAY_PAUSE,
                    COMMAND_PREPARE_STOP,
                    COMMAND_SET_SPEED_AND_PITCH,
                    COMMAND_SET_REPEAT_MODE,
                    COMMAND_SET_SHUFFLE_MODE,
                    COMMAND_GET_CURRENT_MEDIA_ITEM,
                    COMMAND_GET_MEDIA_ITEMS,
                    COMMAND_GET_MEDIA_ITEMS_METADATA,
                    COMMAND_CHANGE_MEDIA_ITEMS,
                    COMMAND_GET_AUDIO_ATTRIBUTES,
                    COMMAND_GET_VOLUME,
                    COMMAND_SET_VOLUME,
                    COMMAND_GET_DEVICE_VOLUME,
                    COMMAND_SET_DEVICE_VOLUME,
                    COMMAND_ADJUST_DEVICE_VOLUME)
            .build();

    private final SessionManager sessionManager;
    private final SessionManagerListener<CastSession> sessionListener = new SessionListener();
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final List<QueueEntry> queue = new ArrayList<>();

    @Nullable
    private SessionAvailabilityListener sessionAvailabilityListener;
    private boolean sessionAvailable;
    private boolean released;
    private int nextItemId = 1;

    private QueueTimeline timeline = new QueueTimeline(Collections.<QueueEntry>emptyList());
    private Commands availableCommands;
    private int currentIndex;
    /** The position at {@link #positionSetAtMs}. */
    private long positionMs;
    /** The {@link SystemClock#elapsedRealtime()} at which {@link #positionMs} was taken. */
    private long positionSetAtMs = SystemClock.elapsedRealtime();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private float volume = 1f;
    private int deviceVolume = MAX_DEVICE_VOLUME;
    private boolean deviceMuted;

    public CastPlayer(CastContext castContext) {
        sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
        sessionAvailable = sessionManager.getCurrentCastSession() != null;
        availableCommands = getAvailableCommands(PERMANENT_COMMANDS);
    }

    // Cast-specific members.

    /** Sets the listener told when a cast session becomes available or unavailable, or null. */
    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    /**
     * Replaces the queue with {@code items} and starts playing the item at {@code startIndex} from
     * {@code positionMs} ({@link C#TIME_UNSET} for the start). An empty array clears the queue.
     */
    public void loadItems(MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
        List<QueueEntry> entries = new ArrayList<>(items.length);
        for (MediaQueueItem item : items) {
            entries.add(QueueEntry.of(nextItemId++, item));
        }
        // The cast extension's CastPlayer sends a new queue to the remote media client and does
        // nothing while no cast session is available; this stub replaces its local queue whether
        // or not a session is available, as all its other setters also do.
        change(() -> {
            queue.clear();
            queue.addAll(entries);
            timeline = new QueueTimeline(queue);
            this.repeatMode = repeatMode;
            if (queue.isEmpty()) {
                currentIndex = 0;
                this.positionMs = 0;
                playbackState = STATE_IDLE;
                return;
            }
            currentIndex = Math.max(0, Math.min(startIndex, queue.size() - 1));
            this.positionMs = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
            playbackState = STATE_READY;
            playWhenReady = true;
        }, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, C.INDEX_UNSET);
    }

    // Listeners.

    @Override
    public Looper getApplicationLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    // The queue.

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
        if (resetPosition) {
            setMediaItems(mediaItems, 0, 0);
        } else {
            setMediaItems(mediaItems, C.INDEX_UNSET, C.TIME_UNSET);
        }
    }

    /**
     * Replaces the queue. A {@code startWindowIndex} of {@link C#INDEX_UNSET} keeps the current
     * index and position. The playback state is kept, except that a non-idle player whose queue
     * becomes empty has ended.
     */
    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startWindowIndex, long startPositionMs) {
        List<QueueEntry> entries = toEntries(mediaItems);
        change(() -> {
            queue.clear();
            queue.addAll(entries);
            timeline = new QueueTimeline(queue);
            if (startWindowIndex != C.INDEX_UNSET) {
                currentIndex = startWindowIndex;
                positionMs = startPositionMs == C.TIME_UNSET ? 0 : Math.max(0, startPositionMs);
            }
            if (queue.isEmpty()) {
                currentIndex = 0;
                positionMs = 0;
            } else if (currentIndex >= queue.size()) {
                currentIndex = queue.size() - 1;
                positionMs = 0;
            }
            if (queue.isEmpty() && playbackState != STATE_IDLE) {
                playbackState = STATE_ENDED;
            }
        }, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, C.INDEX_UNSET);
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        if (mediaItems.isEmpty()) {
            return;
        }
        List<QueueEntry> entries = toEntries(mediaItems);
        change(() -> {
            boolean wasEmpty = queue.isEmpty();
            // A negative index makes the cast extension's CastPlayer throw an
            // IllegalArgumentException; this stub moves it to the start, and moves an index past
            // the end to the end.
            int at = Math.max(0, Math.min(index, queue.size()));
            queue.addAll(at, entries);
            timeline = new QueueTimeline(queue);
            if (!wasEmpty && at <= currentIndex) {
                currentIndex += entries.size();
            }
            if (wasEmpty) {
                currentIndex = Math.min(currentIndex, queue.size() - 1);
                if (playbackState == STATE_ENDED) {
                    playbackState = STATE_READY;
                }
            }
        }, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, C.INDEX_UNSET);
    }

    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        int size = queue.size();
        int to = Math.min(toIndex, size);
        // The cast extension's CastPlayer throws an IllegalArgumentException for a negative index,
        // a from index after the to index or a to index past the queue; this stub returns without
        // change on negative or reversed indices and cuts a to index past the queue down to its
        // size.
        if (fromIndex < 0 || fromIndex >= to || newIndex < 0) {
            return;
        }
        int count = to - fromIndex;
        int target = Math.min(newIndex, size - count);
        if (target == fromIndex) {
            return;
        }
        change(() -> {
            QueueEntry current = queue.get(currentIndex);
            List<QueueEntry> moved = new ArrayList<>(queue.subList(fromIndex, to));
            queue.subList(fromIndex, to).clear();
            queue.addAll(target, moved);
            timeline = new QueueTimeline(queue);
            currentIndex = queue.indexOf(current);
        }, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, C.INDEX_UNSET);
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
        int to = Math.min(toIndex, queue.size());
        // A negative from index or a to index before it makes the cast extension's CastPlayer
        // throw an IllegalArgumentException; this stub returns without change.
        if (fromIndex < 0 || fromIndex >= to) {
            return;
        }
        boolean removesCurrent = currentIndex >= fromIndex && currentIndex < to;
        change(() -> {
            queue.subList(fromIndex, to).clear();
            timeline = new QueueTimeline(queue);
            if (currentIndex >= to) {
                currentIndex -= to - fromIndex;
            } else if (removesCurrent) {
                currentIndex = Math.max(0, Math.min(fromIndex, queue.size() - 1));
                positionMs = 0;
            }
            if (queue.isEmpty() && playbackState != STATE_IDLE) {
                playbackState = STATE_ENDED;
            }
        }, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED,
                removesCurrent ? DISCONTINUITY_REASON_REMOVE : C.INDEX_UNSET);
    }

    @Override
    public Commands getAvailableCommands() {
        return availableCommands;
    }

    // Playback.

    /** Moves an idle player with a queue to ready, or to ended when the queue is empty. */
    @Override
    public void prepare() {
        if (playbackState != STATE_IDLE) {
            return;
        }
        // The cast extension's CastPlayer does nothing on prepare, as its playback state comes
        // from the cast receiver's media status.
        change(() -> playbackState = queue.isEmpty() ? STATE_ENDED : STATE_READY,
                C.INDEX_UNSET, C.INDEX_UNSET);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Nullable
    @Override
    public ExoPlaybackException getPlayerError() {
        return null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        change(() -> this.playWhenReady = playWhenReady, C.INDEX_UNSET, C.INDEX_UNSET);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        change(() -> this.repeatMode = repeatMode, C.INDEX_UNSET, C.INDEX_UNSET);
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        // The cast extension's CastPlayer ignores this call and always reports shuffle mode as
        // off; this stub keeps and reports the value it is given.
        change(() -> this.shuffleModeEnabled = shuffleModeEnabled, C.INDEX_UNSET, C.INDEX_UNSET);
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return shuffleModeEnabled;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Moves to {@code positionMs} ({@link C#TIME_UNSET} for the start) of the item at
     * {@code windowIndex}. Seeks outside the queue, and any seek while the queue is empty, are
     * ignored. Seeking an ended player makes it ready again.
     */
    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (windowIndex < 0 || windowIndex >= queue.size()) {
            return;
        }
        change(() -> {
            currentIndex = windowIndex;
            this.positionMs = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
            if (playbackState == STATE_ENDED) {
                playbackState = STATE_READY;
            }
        }, MEDIA_ITEM_TRANSITION_REASON_SEEK, DISCONTINUITY_REASON_SEEK);
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        change(() -> this.playbackParameters = playbackParameters, C.INDEX_UNSET, C.INDEX_UNSET);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    /**
     * Stops playback: the player becomes idle. With {@code reset} the queue is cleared and the
     * position goes back to the start; otherwise both are kept.
     */
    @Override
    public void stop(boolean reset) {
        change(() -> {
            playbackState = STATE_IDLE;
            if (reset) {
                queue.clear();
                timeline = new QueueTimeline(queue);
                currentIndex = 0;
                positionMs = 0;
            }
        }, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, C.INDEX_UNSET);
    }

    /** Stops listening to the cast context and drops all listeners. No call is heard afterwards. */
    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        // The cast extension's CastPlayer also ends the current cast session when released; this
        // stub only stops listening, so the session stays.
        sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
        sessionAvailabilityListener = null;
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    // Tracks and metadata: a cast device plays the media itself, so there are none locally.

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        // The cast extension's CastPlayer builds its track groups from the tracks in the cast
        // media status; this stub always reports none.
        return TrackGroupArray.EMPTY;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return new TrackSelectionArray();
    }

    @Override
    public List<Metadata> getCurrentStaticMetadata() {
        return Collections.emptyList();
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        QueueEntry entry = currentEntry();
        return entry == null ? MediaMetadata.EMPTY : entry.mediaItem.mediaMetadata;
    }

    // Timeline and position.

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return currentIndex;
    }

    @Override
    public int getCurrentWindowIndex() {
        return currentIndex;
    }

    @Override
    public long getDuration() {
        QueueEntry entry = currentEntry();
        return entry == null || entry.durationUs == C.TIME_UNSET
                ? C.TIME_UNSET : C.usToMs(entry.durationUs);
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (playbackState == STATE_READY && playWhenReady) {
            long elapsedMs = SystemClock.elapsedRealtime() - positionSetAtMs;
            position += (long) (elapsedMs * playbackParameters.speed);
        }
        long durationMs = getDuration();
        if (durationMs != C.TIME_UNSET) {
            position = Math.min(position, durationMs);
        }
        return Math.max(0, position);
    }

    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getTotalBufferedDuration() {
        return 0;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return getBufferedPosition();
    }

    // Audio and video: the sound and picture are on the cast device.

    @Override
    public AudioAttributes getAudioAttributes() {
        return AudioAttributes.DEFAULT;
    }

    @Override
    public void setVolume(float audioVolume) {
        // The cast extension's CastPlayer does not support volume: its setVolume does nothing and
        // its getVolume always returns 1. This stub keeps the value, limited to 0 through 1, and
        // tells Listener instances when it changes.
        float clamped = Math.max(0f, Math.min(audioVolume, 1f));
        if (clamped == volume) {
            return;
        }
        volume = clamped;
        for (EventListener listener : listeners) {
            if (listener instanceof Listener) {
                ((Listener) listener).onVolumeChanged(volume);
            }
        }
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void clearVideoSurface() {
    }

    @Override
    public void clearVideoSurface(@Nullable Surface surface) {
    }

    @Override
    public void setVideoSurface(@Nullable Surface surface) {
    }

    @Override
    public void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
    }

    @Override
    public void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setVideoSurfaceView(@Nullable SurfaceView surfaceView) {
    }

    @Override
    public void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) {
    }

    @Override
    public void setVideoTextureView(@Nullable TextureView textureView) {
    }

    @Override
    public void clearVideoTextureView(@Nullable TextureView textureView) {
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public List<Cue> getCurrentCues() {
        return Collections.emptyList();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // The cast extension's CastPlayer supports no device volume: it reports a maximum and a
        // device volume of 0, never muted, and ignores the device volume setters. This stub offers
        // steps from 0 to 20, starts at 20 and unmuted, and tells Listener instances of each
        // change.
        return new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, 0, MAX_DEVICE_VOLUME);
    }

    @Override
    public int getDeviceVolume() {
        return deviceVolume;
    }

    @Override
    public boolean isDeviceMuted() {
        return deviceMuted;
    }

    @Override
    public void setDeviceVolume(int volume) {
        setDeviceVolumeState(Math.max(0, Math.min(volume, MAX_DEVICE_VOLUME)), deviceMuted);
    }

    @Override
    public void increaseDeviceVolume() {
        setDeviceVolume(deviceVolume + 1);
    }

    @Override
    public void decreaseDeviceVolume() {
        setDeviceVolume(deviceVolume - 1);
    }

    @Override
    public void setDeviceMuted(boolean muted) {
        setDeviceVolumeState(deviceVolume, muted);
    }

    // Internals.

    private void setDeviceVolumeState(int volume, boolean muted) {
        if (volume == deviceVolume && muted == deviceMuted) {
            return;
        }
        deviceVolume = volume;
        deviceMuted = muted;
        for (EventListener listener : listeners) {
            if (listener instanceof Listener) {
                ((Listener) listener).onDeviceVolumeChanged(deviceVolume, deviceMuted);
            }
        }
    }

    @Nullable
    private QueueEntry currentEntry() {
        return currentIndex < queue.size() ? queue.get(currentIndex) : null;
    }

    private PositionInfo positionInfo() {
        QueueEntry entry = currentEntry();
        Object uid = entry == null ? null : entry.uid;
        long position = getCurrentPosition();
        return new PositionInfo(uid, currentIndex, uid, currentIndex, position, position,
                C.INDEX_UNSET, C.INDEX_UNSET);
    }

    private List<QueueEntry> toEntries(List<MediaItem> mediaItems) {
        List<QueueEntry> entries = new ArrayList<>(mediaItems.size());
        for (MediaItem mediaItem : mediaItems) {
            entries.add(QueueEntry.of(nextItemId++, mediaItem));
        }
        return entries;
    }

    /**
     * Runs {@code mutation} on the player's state and then tells the listeners what it changed.
     * The position is fixed first, so the mutation starts from the position reached so far.
     * {@code transitionReason} is reported when the current item changed;
     * {@code discontinuityReason} ({@link C#INDEX_UNSET} for none) is always reported.
     */
    private void change(Runnable mutation, int transitionReason, int discontinuityReason) {
        Timeline oldTimeline = timeline;
        QueueEntry oldEntry = currentEntry();
        PositionInfo oldPosition = positionInfo();
        int oldState = playbackState;
        boolean oldPlayWhenReady = playWhenReady;
        boolean wasPlaying = isPlaying();
        int oldRepeatMode = repeatMode;
        boolean oldShuffleModeEnabled = shuffleModeEnabled;
        PlaybackParameters oldParameters = playbackParameters;
        MediaMetadata oldMetadata = getMediaMetadata();
        Commands oldCommands = availableCommands;

        positionMs = getCurrentPosition();
        positionSetAtMs = SystemClock.elapsedRealtime();
        mutation.run();
        positionSetAtMs = SystemClock.elapsedRealtime();
        availableCommands = getAvailableCommands(PERMANENT_COMMANDS);

        if (released || listeners.isEmpty()) {
            return;
        }
        QueueEntry entry = currentEntry();
        MediaItem mediaItem = entry == null ? null : entry.mediaItem;
        MediaMetadata metadata = getMediaMetadata();
        boolean playing = isPlaying();
        PositionInfo newPosition = discontinuityReason == C.INDEX_UNSET ? null : positionInfo();
        ExoFlags flags = new ExoFlags.Builder()
                .addIf(EVENT_TIMELINE_CHANGED, oldTimeline != timeline)
                .addIf(EVENT_POSITION_DISCONTINUITY, newPosition != null)
                .addIf(EVENT_MEDIA_ITEM_TRANSITION, oldEntry != entry)
                .addIf(EVENT_MEDIA_METADATA_CHANGED, !Util.areEqual(oldMetadata, metadata))
                .addIf(EVENT_PLAYBACK_STATE_CHANGED, oldState != playbackState)
                .addIf(EVENT_PLAY_WHEN_READY_CHANGED, oldPlayWhenReady != playWhenReady)
                .addIf(EVENT_IS_PLAYING_CHANGED, wasPlaying != playing)
                .addIf(EVENT_REPEAT_MODE_CHANGED, oldRepeatMode != repeatMode)
                .addIf(EVENT_SHUFFLE_MODE_ENABLED_CHANGED,
                        oldShuffleModeEnabled != shuffleModeEnabled)
                .addIf(EVENT_PLAYBACK_PARAMETERS_CHANGED, !oldParameters.equals(playbackParameters))
                .addIf(EVENT_AVAILABLE_COMMANDS_CHANGED, !oldCommands.equals(availableCommands))
                .build();
        if (flags.size() == 0) {
            return;
        }
        Events events = new Events(flags);
        for (EventListener listener : listeners) {
            if (events.contains(EVENT_TIMELINE_CHANGED)) {
                listener.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
            }
            if (newPosition != null) {
                listener.onPositionDiscontinuity(discontinuityReason);
                listener.onPositionDiscontinuity(oldPosition, newPosition, discontinuityReason);
            }
            if (events.contains(EVENT_MEDIA_ITEM_TRANSITION)) {
                listener.onMediaItemTransition(mediaItem, transitionReason);
            }
            if (events.contains(EVENT_MEDIA_METADATA_CHANGED)) {
                listener.onMediaMetadataChanged(metadata);
            }
            if (events.containsAny(EVENT_PLAYBACK_STATE_CHANGED, EVENT_PLAY_WHEN_READY_CHANGED)) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
            if (events.contains(EVENT_PLAYBACK_STATE_CHANGED)) {
                listener.onPlaybackStateChanged(playbackState);
            }
            if (events.contains(EVENT_PLAY_WHEN_READY_CHANGED)) {
                listener.onPlayWhenReadyChanged(playWhenReady,
                        PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            }
            if (events.contains(EVENT_IS_PLAYING_CHANGED)) {
                listener.onIsPlayingChanged(playing);
            }
            if (events.contains(EVENT_REPEAT_MODE_CHANGED)) {
                listener.onRepeatModeChanged(repeatMode);
            }
            if (events.contains(EVENT_SHUFFLE_MODE_ENABLED_CHANGED)) {
                listener.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }
            if (events.contains(EVENT_PLAYBACK_PARAMETERS_CHANGED)) {
                listener.onPlaybackParametersChanged(playbackParameters);
            }
            if (events.contains(EVENT_AVAILABLE_COMMANDS_CHANGED)) {
                listener.onAvailableCommandsChanged(availableCommands);
            }
            listener.onEvents(this, events);
        }
    }

    private void setSessionAvailable(boolean available) {
        if (released || sessionAvailable == available) {
            return;
        }
        sessionAvailable = available;
        if (!available) {
            // With the session gone nothing is playing any more; the queue and position stay.
            change(() -> playbackState = STATE_IDLE, C.INDEX_UNSET, C.INDEX_UNSET);
        }
        SessionAvailabilityListener listener = sessionAvailabilityListener;
        if (listener != null) {
            if (available) {
                listener.onCastSessionAvailable();
            } else {
                listener.onCastSessionUnavailable();
            }
        }
    }

    /** Follows the cast sessions of the session manager: started or resumed means available. */
    private final class SessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            setSessionAvailable(true);
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            setSessionAvailable(true);
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            setSessionAvailable(false);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            setSessionAvailable(sessionManager.getCurrentCastSession() != null);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            setSessionAvailable(sessionManager.getCurrentCastSession() != null);
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    }

    /** One queue item, as a media item for the player's timeline and as a cast queue item. */
    private static final class QueueEntry {
        final Integer uid;
        final MediaItem mediaItem;
        final MediaQueueItem queueItem;
        final long durationUs;

        private QueueEntry(int uid, MediaItem mediaItem, MediaQueueItem queueItem, long durationUs) {
            this.uid = uid;
            this.mediaItem = mediaItem;
            this.queueItem = queueItem;
            this.durationUs = durationUs;
        }

        /** The media item carries the queue item as its tag and its title, when it has one. */
        static QueueEntry of(int uid, MediaQueueItem queueItem) {
            MediaInfo info = queueItem.getMedia();
            MediaItem.Builder builder = new MediaItem.Builder().setMediaId(String.valueOf(uid));
            long durationUs = C.TIME_UNSET;
            if (info != null) {
                String uri = info.getContentUrl() != null ? info.getContentUrl() : info.getContentId();
                if (uri != null) {
                    builder.setUri(uri).setMimeType(info.getContentType()).setTag(queueItem);
                }
                com.google.android.gms.cast.MediaMetadata castMetadata = info.getMetadata();
                String title = castMetadata == null ? null
                        : castMetadata.getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE);
                if (title != null) {
                    builder.setMediaMetadata(new MediaMetadata.Builder().setTitle(title).build());
                }
                if (info.getStreamDuration() > 0) {
                    durationUs = C.msToUs(info.getStreamDuration());
                }
            }
            return new QueueEntry(uid, builder.build(), queueItem, durationUs);
        }

        /** The queue item is made from the media item's uri, or its id when it has no uri. */
        static QueueEntry of(int uid, MediaItem mediaItem) {
            // The cast extension's default media item converter requires a media item with a uri
            // and a MIME type and throws otherwise; this stub also accepts one without either,
            // using its media id as the cast content id.
            String contentId = mediaItem.playbackProperties != null
                    ? mediaItem.playbackProperties.uri.toString() : mediaItem.mediaId;
            MediaInfo.Builder info = new MediaInfo.Builder(contentId)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED);
            if (mediaItem.playbackProperties != null && mediaItem.playbackProperties.mimeType != null) {
                info.setContentType(mediaItem.playbackProperties.mimeType);
            }
            MediaQueueItem queueItem = new MediaQueueItem.Builder(info.build()).build();
            return new QueueEntry(uid, mediaItem, queueItem, C.TIME_UNSET);
        }
    }

    /** One window and one period per queue entry, in queue order. */
    private static final class QueueTimeline extends Timeline {
        private final QueueEntry[] entries;

        QueueTimeline(List<QueueEntry> queue) {
            entries = queue.toArray(new QueueEntry[0]);
        }

        @Override
        public int getWindowCount() {
            return entries.length;
        }

        @Override
        public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
            QueueEntry entry = entries[windowIndex];
            return window.set(
                    entry.uid,
                    entry.mediaItem,
                    /* manifest= */ null,
                    /* presentationStartTimeMs= */ C.TIME_UNSET,
                    /* windowStartTimeMs= */ C.TIME_UNSET,
                    /* elapsedRealtimeEpochOffsetMs= */ C.TIME_UNSET,
                    /* isSeekable= */ true,
                    /* isDynamic= */ false,
                    /* liveConfiguration= */ null,
                    /* defaultPositionUs= */ 0,
                    entry.durationUs,
                    /* firstPeriodIndex= */ windowIndex,
                    /* lastPeriodIndex= */ windowIndex,
                    /* positionInFirstPeriodUs= */ 0);
        }

        @Override
        public int getPeriodCount() {
            return entries.length;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            QueueEntry entry = entries[periodIndex];
            Object uid = setIds ? entry.uid : null;
            return period.set(uid, uid, periodIndex, entry.durationUs, /* positionInWindowUs= */ 0);
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            for (int i = 0; i < entries.length; i++) {
                if (entries[i].uid.equals(uid)) {
                    return i;
                }
            }
            return C.INDEX_UNSET;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            return entries[periodIndex].uid;
        }
    }
}
