/*
 * Plays a video resource on a loop by putting a full-size SurfaceView inside this FrameLayout and
 * driving a MediaPlayer from the surface's lifecycle. startMediaPlayer registers this view as the
 * SurfaceHolder callback. surfaceCreated marks the holder active and calls play, which builds the
 * player, points it at the resource URI and prepares it asynchronously. onPrepared then sizes the
 * surface, starts playback and seeks to the stored start position. The active-holder flag is
 * shared through this view's monitor with wait and notifyAll, and surfaceDestroyed clears it and
 * tears down the player and holder, so the next startMediaPlayer registers the callback again.
 */
package com.dorrator.app.preload.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrator.app.R;
import com.dorrator.app.utils.DimenUtils;

import java.io.IOException;

public class BackgroundVideoView extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {
    private static final String TAG = "BackgroundVideoView";

    /**
     * Null until play creates a player; startMediaPlayer and destroyMediaPlayer set it back to
     * null after release.
     */
    private MediaPlayer mMediaPlayer;

    private Uri mVideoUri;

    private SurfaceView mSurfaceView;

    /**
     * Null until startMediaPlayer registers this view as its callback; destroyMediaPlayer sets it
     * back to null.
     */
    private SurfaceHolder mSurfaceHolder;

    /**
     * Raw resource id of the video; zero or below makes play hide the view instead of playing.
     */
    private int mVideoResId = 0;

    /**
     * Position passed to seekTo once the player is prepared, in milliseconds as MediaPlayer takes
     * it.
     */
    private int mStartPosition = 0;

    /**
     * True between surfaceCreated and surfaceDestroyed; read and written under this view's monitor
     * so play can wait for it.
     */
    private boolean mHasActiveHolder = false;

    public BackgroundVideoView(Context context) {
        this(context, null);
    }

    public BackgroundVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.BackgroundVideoView, defStyle, 0);

        // Index 0 is the first attribute of the styleable; a missing attribute yields 0, which
        // later means no video.
        mVideoResId = a.getResourceId(0, 0);
        a.recycle();

        init();
    }

    public int getVideoResId() {
        return mVideoResId;
    }

    /**
     * Only read when play runs, so a change takes effect on the next start.
     */
    public void setVideoResId(int videoResId) {
        this.mVideoResId = videoResId;
    }

    private void init() {
        mSurfaceView = new SurfaceView(getContext());
        addView(mSurfaceView);

        // addView gave the child FrameLayout params, so the cast holds; the surface then fills
        // this view until a video size is known.
        LayoutParams mSurfaceLayoutParams = (LayoutParams) mSurfaceView.getLayoutParams();
        mSurfaceLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mSurfaceLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mSurfaceView.setLayoutParams(mSurfaceLayoutParams);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Re-fits the surface to the screen; returns early while no player exists.
        initVideoWidthHeight();
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (this) {
            mHasActiveHolder = true;

            // Wakes any thread blocked in play's wait loop.
            notifyAll();

            // The flag is already true and the lock is held here, so play's wait loop passes at
            // once.
            play();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (this) {
            mHasActiveHolder = false;
            synchronized (this) {
                notifyAll();
            }

            // This also removes the callback and nulls the holder, so playback only resumes after
            // another startMediaPlayer call.
            destroyMediaPlayer();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Video dimensions are known once prepared, so the surface is sized here before playback
        // starts.
        initVideoWidthHeight();

        // Seeking after start makes the looped playback begin at mStartPosition rather than at the
        // beginning.
        mMediaPlayer.start();
        mMediaPlayer.seekTo(mStartPosition);
    }

    /**
     * Sizes the surface to cover the whole screen while keeping the video's aspect ratio, letting
     * the longer side overflow. Example: a 1920x1080 video (ratio 1.78) on a 1080x1920 screen
     * (0.56) takes the first branch, height 1920 and width 1920 * 1.78 = 3413; a 1080x1920 video
     * on a 1920x1080 screen takes the second, width 1920 and height 1920 / 0.56 = 3413.
     */
    private void initVideoWidthHeight() {
        if (mMediaPlayer == null) {
            return;
        }

        Configuration config = getResources().getConfiguration();

        int videoWidth = mMediaPlayer.getVideoWidth();
        int videoHeight = mMediaPlayer.getVideoHeight();

        // Uses the screen size from the configuration, converted from dp to pixels, not this
        // view's measured size.
        int viewWidth = DimenUtils.dpToPx(getContext(), config.screenWidthDp);
        int viewHeight = DimenUtils.dpToPx(getContext(), config.screenHeightDp);

        float videoProportion = (float) videoWidth / (float) videoHeight;
        float viewProportion = (float) viewWidth / (float) viewHeight;

        LayoutParams params = (LayoutParams) mSurfaceView.getLayoutParams();

        if (videoProportion >= viewProportion) {
            params.height = viewHeight;
            params.width = (int) (viewHeight * videoProportion);
        } else {
            params.width = viewWidth;
            params.height = (int) (viewWidth / videoProportion);
        }

        mSurfaceView.setLayoutParams(params);
    }

    /**
     * Starts playback from position 0.
     */
    public void startMediaPlayer() {
        startMediaPlayer(0);
    }

    /**
     * Any existing player is released first. On the first call this only registers the surface
     * callback and playback starts in surfaceCreated(). Later calls, while a holder is kept, play
     * directly once its surface exists.
     */
    public void startMediaPlayer(int startPosition) {
        // Releases any previous player so at most one is attached to the surface.
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        mStartPosition = startPosition;

        // A null holder means no callback is registered, either before the first call or after
        // destroyMediaPlayer; with a holder but no live surface, nothing runs here and
        // surfaceCreated starts playback later.
        if (mSurfaceHolder == null) {
            mSurfaceHolder = mSurfaceView.getHolder();

            mSurfaceHolder.addCallback(this);
        } else if (mHasActiveHolder) {
            play();
        }
    }

    private void play() {
        try {
            final String packageName = getContext().getPackageName();

            // A missing video hides the whole view and creates no player.
            if (mVideoResId <= 0) {
                this.setVisibility(View.GONE);
                return;
            }

            this.setVisibility(View.VISIBLE);

            mMediaPlayer = new MediaPlayer();

            // Builds an android.resource URI from the package name and resource id, which
            // MediaPlayer can open with a Context.
            mVideoUri = Uri.parse("android.resource://" + packageName + "/" + mVideoResId);

            // Blocks under the view's monitor until surfaceCreated has set the flag; an interrupt
            // is swallowed and the loop checks again.
            synchronized (this) {
                // Wait until the surface holder is available
                while (!mHasActiveHolder) {
                    try {
                        wait();
                    } catch (InterruptedException e) {

                    }
                }

                mMediaPlayer.setDisplay(mSurfaceHolder);
                mMediaPlayer.setDataSource(getContext(), mVideoUri);
                mMediaPlayer.setLooping(true);
                // The listener is set before prepareAsync so onPrepared, which starts playback, is
                // not missed.
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            // Any setup failure hides the view rather than leaving an empty surface.
            e.printStackTrace();

            this.setVisibility(View.GONE);
        } catch (IllegalStateException e) {
            e.printStackTrace();

            this.setVisibility(View.GONE);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

            this.setVisibility(View.GONE);
        }
    }

    /**
     * Stops and releases the player, then unregisters the callback and releases the surface; parts
     * that are already null are skipped.
     */
    public void destroyMediaPlayer() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setDisplay(null);
                mMediaPlayer.stop();
                mMediaPlayer.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();

                this.setVisibility(View.GONE);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();

                this.setVisibility(View.GONE);
            } finally {
                // Runs even when stop or release throws, so a failed player object is never
                // reused.
                mMediaPlayer = null;
            }
        }

        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(this);

            if (mSurfaceHolder.getSurface() != null) {
                mSurfaceHolder.getSurface().release();
            }
        }

        // Clearing the holder makes the next startMediaPlayer fetch it and add the callback again.
        mSurfaceHolder = null;
    }

}
