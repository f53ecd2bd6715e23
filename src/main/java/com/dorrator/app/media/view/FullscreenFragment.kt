/*
 * Plays the service's shared player in a fullscreen layout for one media item. `setMedia` fetches
 * the `Media` by id through the view model in a coroutine and passes it to `load`. `load` picks
 * the live or regular player view, attaches the player, starts playback, optionally listens for
 * the end of playback, loads cover art and turns the fullscreen button into a shrink button. Each
 * exit path puts a `fullscreen_command` string into a result intent and finishes the host
 * activity. `endListener` and `listenedPlayer` record which listener sits on which player, so
 * `onDestroyView` can detach it.
 */
package com.dorrator.app.media.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.ImageLoaderBuilder
import coil.request.GetRequestBuilder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentFullscreenBinding
import com.dorrator.app.media.viewmodel.MediaDetailViewModel
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.media.entity.Media
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullscreenFragment : BaseFragment() {

    private val mediaDetailViewModel: MediaDetailViewModel by viewModel()

    lateinit var binding: FragmentFullscreenBinding

    /**
     * The end-of-playback listener added when `autoPlay` is set, paired with the player it was
     * added to in `listenedPlayer`.
     */
    private var endListener: Player.EventListener? = null
    private var listenedPlayer: Player? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFullscreenBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The player outlives this view, so the listener is removed here; otherwise a later end of
        // playback would still call `playNext` for this screen.
        endListener?.let { listenedPlayer?.removeListener(it) }
        endListener = null
        listenedPlayer = null
        super.onDestroyView()
    }

    /**
     * If the view model returns null for the id, `load` is not called and the views are left as
     * they are.
     */
    fun setMedia(mediaId: Long, player: Player, autoPlay: Boolean = false, showNext: Boolean = false, showPrev: Boolean = false) = launch {
        mediaDetailViewModel.getMedia(mediaId)?.let { load(it, player, autoPlay, showNext, showPrev) }
    }

    fun load(media: Media, player: Player, autoPlay: Boolean = false, showNext: Boolean = false, showPrev: Boolean = false) {
        // Live media uses `livePlayerView`; its refresh button resumes playback and seeks to the
        // default position, which for a live stream is the live edge.
        val playerView = if (media.isLive) {
            binding.livePlayerView.apply {
                findViewById<View>(R.id.exo_live_refresh).setOnClickListener {
                    this@apply.player?.playWhenReady = true
                    this@apply.player?.seekToDefaultPosition()
                }
            }
        } else {
            binding.playerView
        }
        playerView.player = player
        // Playback starts whether or not `autoPlay` is set; `autoPlay` only decides what happens
        // when playback ends.
        player.playWhenReady = true
        if (autoPlay) {
            val listener = object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        // When playback ends, `playNext` finishes the activity with the
                        // `play_next` command.
                        ExoPlayer.STATE_ENDED -> {
                            // Show next
                            playNext()
                        }
                        else -> {
                        }
                    }
                }
            }

            // The listener is removed from the shared service player when this screen's view is
            // destroyed.
            endListener?.let { listenedPlayer?.removeListener(it) }
            // Any listener from an earlier `load` call is removed just above, so at most one end
            // listener is attached at a time.
            player.addListener(listener)
            endListener = listener
            listenedPlayer = player
        }

        // Keep the controller hidden once the controls are hidden
        val controller = playerView.findViewById<View>(R.id.exo_controller)
        playerView.setControllerVisibilityListener { visibility ->
            when (visibility) {
                // When the player view hides its controls, the `exo_controller` view is also
                // forced to `INVISIBLE`.
                View.INVISIBLE, View.GONE -> {
                    controller.visibility = View.INVISIBLE
                }
            }
        }
        playerView.visibility = View.VISIBLE

        // Load image if any
        lifecycleScope.launch(IVSDKErrorHandler) {
            // The context is null once the fragment is detached; in that case the default artwork
            // is cleared and no request is made.
            val imageLoader = context?.let {
                ImageLoaderBuilder(it).build()
            }
            val request = context?.let {
                GetRequestBuilder(it)
                        .data(media.coverArt?.original ?: "")
                        .build()
            }
            if (request == null || imageLoader == null) {
                playerView.setDefaultArtwork(null)
                return@launch
            }

            // `execute` suspends until the image loads; a null result or drawable also clears the
            // artwork.
            val result = imageLoader.execute(request)
            playerView.setDefaultArtwork(result?.drawable)
        }

        binding.media = media
        binding.liveView.setMedia(media)

        // The fullscreen button shows a shrink icon here; tapping it brings back the system bars
        // and finishes with `reset`.
        playerView.findViewById<ImageView>(R.id.exo_fullscreen).apply {
            setImageDrawable(this@FullscreenFragment.context?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_media_fullscreen_shrink)
            })
            setOnClickListener {
                (activity as FullscreenActivity).showSystemUI()
                exitFullScreen()
            }
        }
        (activity as FullscreenActivity).hideSystemUI()
    }

    /**
     * Finishes the host activity with `RESULT_OK` and the `play_prev` command.
     */
    private fun playPrevious() {
        val result = Intent()
        result.putExtra("fullscreen_command", "play_prev")
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }

    /**
     * Called from the end listener; finishes the host activity with `RESULT_OK` and the
     * `play_next` command.
     */
    private fun playNext() {
        val result = Intent()
        result.putExtra("fullscreen_command", "play_next")
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }

    /**
     * Finishes the host activity with `RESULT_OK` and the `reset` command.
     */
    private fun exitFullScreen() {
        val result = Intent()
        result.putExtra("fullscreen_command", "reset")
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }
}
