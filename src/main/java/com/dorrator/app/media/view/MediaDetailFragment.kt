/*
 * Shows one media item with its detail list and plays it on either the local ExoPlayer held by the
 * media player service or a cast player, carrying queue index, position and play-when-ready across
 * when the cast connection changes. Media arrives through fetchMedia and loadMedia; playContent
 * first obtains PlaybackContent from MediaDetailViewModel, then playOnPlayer loads its local or
 * remote form into the chosen player. One shared Player.EventListener is attached to both players.
 * It turns item transitions into setCurrentMediaInformation and setCurrentMediaList calls, and it
 * logs viewed segments and completed tracks. Handler callbacks poll the position each second and
 * save progress once after 15 seconds, and onPause also saves it, while navigation passes state in
 * bundles from createNavBundle or fullscreen intent extras.
 */
package com.dorrator.app.media.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.ImageLoaderBuilder
import coil.request.GetRequestBuilder
import coil.request.LoadRequestBuilder
import coil.transform.BlurTransformation
import coil.transform.Transformation
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentMediaDetailBinding
import com.dorrator.app.media.view.adapter.MediaDetailAdapter
import com.dorrator.app.media.view.adapter.MediaDetailListItem
import com.dorrator.app.media.view.adapter.ViewType
import com.dorrator.app.media.viewmodel.MediaDetailViewModel
import com.dorrator.app.media.viewmodel.MediaDetailViewModel.MediaDetailViewState
import com.dorrator.app.media.viewmodel.PlaybackContent
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import com.dorrator.app.review.InAppReviewManager
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.download.utils.DownloadDialogManager
import com.dorrator.sdk.event.entity.EventLogSegment
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.utils.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer

class MediaDetailFragment : BaseFragment() {

    internal lateinit var binding: FragmentMediaDetailBinding
    /**
     * Queue index into otherMediaIds and the player's windows. It is set from arguments, from an
     * adapter selection and from the outgoing player in rememberState, and it is the start window
     * whenever a player is loaded.
     */
    private var currentIndex: Int = 0
    private var currentMedia: Media? = null
    private var currentMediaTitle: String? = null
    /**
     * Nullable because the arguments bundle may be absent; retrieveArguments then leaves it null
     * and onViewCreated skips the fetch.
     */
    private var currentMediaId: Long? = 0L
    /**
     * Queue item id the cast session was playing when this fragment was created; playOnPlayer
     * skips reloading the cast queue when that queue holds only this same item.
     */
    private var currentCastResourceId: Int? = 0
    /**
     * Ids of the media queued with the current one, in queue order, so their indexes are the
     * player window indexes used by currentIndex, seekTo and the next and previous checks.
     */
    internal var otherMediaIds = longArrayOf()
    private var isFullscreenLaunch: Boolean? = false
    internal var isNotificationLaunch: Boolean? = false
    internal lateinit var otherMediaTitle: String
    internal val mediaDetailViewModel: MediaDetailViewModel by viewModel()
    internal val playlistViewModel: PlaylistViewModel by viewModel()
    private var localplayer: SimpleExoPlayer? = null
    private var castplayer: CastPlayer? = null
    /**
     * Whichever of localplayer or castplayer is active; playOnPlayer compares it by reference to
     * detect a switch.
     */
    private var currentPlayer: Player? = null
    /**
     * Fetched once by playContent and then reused; holds the queue in a local form for ExoPlayer
     * and a remote form for the cast player.
     */
    private var playbackContent: PlaybackContent? = null
    /**
     * Kept so the previous media's observers can be removed before the next media's data is
     * observed.
     */
    private var mediaListLiveData: LiveData<List<MediaDetailListItem>>? = null
    private var mediaDetailViewHolderLiveData: LiveData<Media?>? = null
    private var playerListener: Player.EventListener? = null
    private var playWhenReady: Boolean = true
    /**
     * Milliseconds. updateCurrentPosition refreshes it every second, logViewSegment reads it, and
     * the next player load starts from it.
     */
    private var currentPosition: Long = 0L
    /**
     * Bounds in milliseconds of the stretch being watched; logViewSegment reports it and starts a
     * new one at each ready state.
     */
    private var startSegmentTime = 0L
    private var endSegmentTime = 0L
    private var timer: Timer? = null
    /**
     * Bound to the looper of the thread that constructs the fragment; the position loop posts to
     * it.
     */
    private val updateCurrentPositionHandler = Handler()
    private val updateViewingInformationHandler = Handler()
    /**
     * Held in fields so onDestroy can remove the same Runnable instances that were posted.
     */
    private val updateCurrentPosition: Runnable = Runnable { updateCurrentPosition() }
    private val updateViewingInformation: Runnable = Runnable { updateViewingInformation() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMediaDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        getMediaPlayerService()?.getPlayer()?.stop(true) //stops bottom media player, if service is running, and if player has content
        // Arguments must be read before setUpContainerView and fetchMedia, which use the title and
        // id they set.
        retrieveArguments()
        setUpContainerView(
            title = currentMediaTitle
        )

        currentMediaId?.let { fetchMedia(it) }
    }

    /**
     * Only the fullscreen request and its RESET command are handled here; other commands and a
     * null intent are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FULL_SCREEN_ACTIVITY) {
            when (data?.getStringExtra(FULLSCREEN_COMMAND)) {
                RESET -> {
                    isFullscreenLaunch = false
                    // After fullscreen returns with RESET, the listener removed when fullscreen
                    // opened is attached again so item transitions and segment logging resume
                    // here, and the player renders into this screen's view again.
                    getLocalMediaPlayer()?.addListener(playerListener!!)
                    // Setting null first makes the view drop and rebind the player even when it is
                    // the same instance.
                    binding.playerView.player = null
                    binding.playerView.player = getLocalMediaPlayer()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Playback state 3 is Player.STATE_READY. While the cast session is already playing, the
        // queue item id of its current item is recorded so that playOnPlayer does not restart it.
        if (getCastPlayer()?.playbackState == 3) {
            val castCurrentPlayingMediaItem = (activity as MainActivity).castCurrentPlayingMediaItem
            currentCastResourceId = castCurrentPlayingMediaItem?.media?.metadata
                ?.getInt("com.google.android.gms.cast.metadata.QUEUE_ITEM_ID")
        }

        // Runs before any view exists, so both players carry the shared listener before content is
        // loaded.
        initializePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Local playback stops with this screen, while a cast session keeps playing on the
        // receiver.
        if (currentPlayer !is CastPlayer) {
            currentPlayer?.stop(true)
        }

        // Clears pending polling so the runnables stop running once the fragment is gone.
        updateViewingInformationHandler.removeCallbacks(updateViewingInformation)
        updateCurrentPositionHandler.removeCallbacks(updateCurrentPosition)

        // The listener was attached to both players, so it is removed from both; the !! relies on
        // initializePlayerListener having created it.
        localplayer?.removeListener(playerListener!!)
        castplayer?.removeListener(playerListener!!)
    }

    override fun onPause() {
        super.onPause()
        currentPlayer?.let {
            // Progress is saved only when duration and position are both positive, so an
            // unprepared player or one at position 0 writes nothing; a null currentMedia is saved
            // under id 0.
            if (it.duration > 0 && it.currentPosition > 0) {
                mediaDetailViewModel.setRecentlyViewed(currentMedia?.resourceId ?: 0,
                    it.currentPosition, it.duration)
            }
        }

        // Video pauses when the screen leaves the foreground while audio keeps playing; a cast
        // player is left alone so remote playback continues.
        if (currentMedia != null && !currentMedia!!.isAudio) {
            if (currentPlayer !is CastPlayer) {
                currentPlayer?.playWhenReady = false
            }
        }
        removeWakeLock()
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
    }

    /**
     * Bundle getters return false or 0 for missing keys, so only a null arguments bundle yields
     * null ids and flags. A missing id array becomes empty, and a missing queue title falls back
     * to the related-content string.
     */
    private fun retrieveArguments() {
        currentMediaId = arguments?.getLong(ARG_MEDIA_ID)
        currentMediaTitle = arguments?.getString(ARG_MEDIA_TITLE)
        otherMediaIds = arguments?.getLongArray(ARG_OTHER_MEDIA_IDS) ?: longArrayOf()
        otherMediaTitle =
            arguments?.getString(ARG_OTHER_MEDIA_TITLE) ?: getString(R.string.text_related_content)
        currentIndex = arguments?.getInt(ARG_INDEX) ?: 0
        isNotificationLaunch = arguments?.getBoolean(ARG_IS_NOTIFICATION_LAUNCH)
        isFullscreenLaunch = arguments?.getBoolean(ARG_FULLSCREEN)
    }

    /**
     * Starts a coroutine and hands its receiver to the two-argument fetchMedia overload.
     */
    private fun fetchMedia(id: Long) = launch { fetchMedia(id, this) }

    /**
     * Only the document and the two download-dialog statuses act. Any other status, or one
     * arriving without its URL or media, does nothing.
     */
    internal fun observeState() {
        mediaDetailViewModel.state.observe(viewLifecycleOwner, Observer {
            it?.let { state ->
                when (state.status) {
                    MediaDetailViewState.Status.SHOW_DOCUMENT -> {
                        state.documentUrl?.let { showDocument(it, state.documentExtension) }
                    }
                    MediaDetailViewState.Status.SHOW_MEDIA_DOWNLOAD_DIALOG -> {
                        state.media?.let { showDownloadDialog(it) }
                    }
                    MediaDetailViewState.Status.SHOW_MEDIA_REMOVE_DOWNLOAD_DIALOG -> {
                        state.media?.let { showRemoveDownloadDialog(it) }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Connecting a cast application moves playback to the cast player and disconnecting moves it
     * back to the local player, each through playContent so the position carries over.
     */
    internal fun observeCastConnections() {
        castConnected().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    MainActivity.CastConnected.APPLICATION_CONNECTED -> {
                        playContent(true)
                    }
                    MainActivity.CastConnected.APPLICATION_DISCONNED -> {
                        playContent(false)
                    }
                }
            }
        })
    }

    /**
     * Can run many times. The listener is created only once, and each player is fetched and given
     * the listener only while its field is still null, so this never adds the listener to a player
     * twice. A player that isn't available yet is tried again on the next call.
     */
    internal fun initializePlayer() = lifecycleScope.launch(Dispatchers.Main) {
        initializePlayerListener()

        if (castplayer == null) {
            castplayer = getCastPlayer()
            castplayer?.addListener(playerListener!!)
        }
        if (localplayer == null) {
            localplayer = getLocalMediaPlayer()
            localplayer?.addListener(playerListener!!)
        }

    }

    /**
     * Works in two passes. With no PlaybackContent yet it asks the view model and calls itself
     * again from the callback; the second pass attaches listeners and hands off to playOnPlayer.
     * Documents never reach a player.
     */
    private fun playContent(cast: Boolean) {
        if (currentMedia?.isDocument == true) {
            hidePlayer()
        } else {

            // Nothing happens while currentMedia is null, since there is nothing to build content
            // from.
            if (playbackContent == null) {
                currentMedia?.let { media ->
                    mediaDetailViewModel.getPlaybackContent(media, otherMediaIds) { content ->
                        playbackContent = content
                        playContent(cast)

                    }
                }
            } else {
                initializePlayer()
                if (cast) {
                    playOnPlayer(castplayer)
                } else
                    playOnPlayer(localplayer)
            }

        }
    }

    /**
     * Captures the outgoing player's state before stop(true) resets it.
     */
    private fun rememberState(player: Player) {
        playWhenReady = player.playWhenReady
        currentPosition = player.currentPosition
        currentIndex = player.currentWindowIndex
    }

    /**
     * On a real switch, the old player's state is saved and it is stopped, the new one loads from
     * that state, and the view and polling restart. If player is already current and local, the
     * local queue reloads at the saved index and position. If it is already the cast player,
     * nothing happens.
     */
    private fun playOnPlayer(player: Player?) = lifecycleScope.launch(Dispatchers.Main) {

        if (currentPlayer != player) {
            currentPlayer?.let {
                rememberState(it)
                it.stop(true)
            }

            currentPlayer = player

            // Local case: the cast player stops and the local player gets the whole queue from
            // currentIndex at currentPosition; for example, index 2 and 30000 starts the third
            // item 30 s in.
            if (currentPlayer == localplayer) {
                castplayer?.stop(true)

                playbackContent?.localContent?.let { localContent ->

                    getLocalMediaPlayer()?.let { player ->
                        player.setMediaItems(localContent, currentIndex, currentPosition)
                        player.prepare()
                        player.play()
                    }
                }
                showPlayer()
            }

            // Cast case: the local player stops and the remote queue loads, unless the session is
            // already playing this exact single item. Opening the screen while casting that same
            // media therefore doesn't restart it.
            if (currentPlayer == castplayer) {
                localplayer?.stop(true)
                playbackContent?.remoteContent?.let { cr ->
                    val mediaQueueItems = cr.toTypedArray()
                    // Only the first item's queue id is read; together with the size check it
                    // identifies a one-item queue matching the item recorded in onCreate.
                    val queueItemId = mediaQueueItems[0].media?.metadata?.getInt(
                        "com.google.android.gms.cast.metadata.QUEUE_ITEM_ID")
                    if (!(mediaQueueItems.size == 1 && currentCastResourceId != null && queueItemId == currentCastResourceId)) {
                        getCastPlayer()?.stop(true)

                        castplayer?.loadItems(mediaQueueItems,
                            currentIndex, currentPosition, Player.REPEAT_MODE_OFF)
                    }
                }
                getCastPlayer()?.isPlaying

                // The cast player shows no local video, so the player area is hidden while
                // casting.
                hidePlayer()
            }

            binding.playerView.player = null
            binding.playerView.player = currentPlayer
            binding.isLoadingPlayer = false
            // Starts both timers: the position loop reschedules itself every second, and the
            // viewing call saves progress once after 15 seconds.
            updateCurrentPosition()
            updateViewingInformation()
        } else if (currentPlayer is SimpleExoPlayer) {
            castplayer?.stop(true)

            playbackContent?.localContent?.let { localContent ->
                getLocalMediaPlayer()?.let { player ->
                    player.setMediaItems(localContent, currentIndex, currentPosition)
                    player.prepare()
                    player.play()
                }
            }

            showPlayer()
            binding.playerView.player = null
            binding.playerView.player = currentPlayer
            binding.isLoadingPlayer = false
            updateCurrentPosition()
            updateViewingInformation()
        }
    }

    /**
     * Each time the service LiveData emits a service with a player, that player is bound to the
     * view and the fullscreen button is wired to it.
     */
    internal fun bindPlayerToService() {
        mediaPlayerService().observe(viewLifecycleOwner, Observer { service ->
            val player = service?.getPlayer()
            player?.let { initPlayer(it) }
        })
    }

    /**
     * Makes media the current item; it also runs on every player item transition. The player area
     * depends on availability and kind: marked unavailable when neither downloaded nor online,
     * hidden for documents and non-live streams (which load through loadDocumentMedia), otherwise
     * shown with artwork.
     */
    internal fun setCurrentMediaInformation(media: Media) {
        setMedia(media)
        mediaDetailViewModel.resetState()
        currentMedia = media
        currentMediaTitle = media.title
        currentMediaId = media.resourceId
        // The next player load starts from the media's saved progress.
        currentPosition = media.lastPosition
        binding.media = currentMedia

        if (!mediaIsAvailable()) {
            binding.isUnavailable = true
        } else if (media.isDocument || media.isStream && !media.isLive) {
            mediaDetailViewModel.loadDocumentMedia(media)
            hidePlayer()
        } else {
            setPlayerArtwork(media.imageUrl, media.isDocument)
        }

        // Live and non-live streams both get the live view.
        if (media.isStream) {
            binding.liveView.setMedia(media)
        }

        getMediaPlayerService()?.setCurrentMedia(media)
    }

    internal fun setCurrentMediaList(media: Media, otherTitle: String, otherIds: LongArray) {
        adapter.setMedia(media)
        mediaDetailViewModel.fetchMedia(media.resourceId)

        // The previous media's observers are removed first, so only the latest media's lists
        // update the adapter.
        mediaListLiveData?.removeObservers(viewLifecycleOwner)

        mediaListLiveData = mediaDetailViewModel.getMediaListItems(media.resourceId, otherIds,
            otherTitle)
        mediaListLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let {
                // first throws NoSuchElementException if no DETAIL item exists. A list whose
                // detail item belongs to another media is ignored.
                val currentMediaDetailItem =
                    it.first { it.type == ViewType.DETAIL }
                if (currentMediaDetailItem.id == media.resourceId) {
                    otherMediaTitle = otherTitle
                    otherMediaIds = otherIds
                    // The queue fields change only when a matching list arrives, so the adapter
                    // and otherMediaIds stay in step.
                    adapter.setItems(it, currentMediaId ?: media.resourceId)
                }
            }
        })

        mediaDetailViewHolderLiveData?.removeObservers(viewLifecycleOwner)

        mediaDetailViewHolderLiveData = mediaDetailViewModel.getMediaAsLiveData(media.resourceId)

        mediaDetailViewHolderLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let { media ->
                if (currentMediaId == media.resourceId) {
                    currentMedia = media
                    adapter.setMedia(media)
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()

        // Only the local player has a view to show; the current media is also fetched again on
        // every resume.
        if (currentPlayer is SimpleExoPlayer) {
            showPlayer()
        }
        currentMedia?.let {
            mediaDetailViewModel.fetchMedia(it.resourceId)
        }

        enableWakeLock()
    }

    /**
     * Binds the player to the view and opens fullscreen from the player's own fullscreen button.
     */
    private fun initPlayer(player: SimpleExoPlayer) {
        binding.playerView.player = player
        binding.playerView.findViewById<View>(R.id.exo_fullscreen).setOnClickListener {
            showFullScreen()
        }
    }

    /**
     * For ids [5, 6, 7], current 6 gives index 1 < 2, so true; current 7 gives 2 < 2, so false.
     */
    private fun shouldShowNextButton(): Boolean {
        return if (otherMediaIds.isEmpty()) {
            false
        } else {
            currentMediaId?.let {
                return (otherMediaIds.indexOf(it)) < otherMediaIds.size - 1
            }
            return false
        }
    }

    /**
     * For ids [5, 6, 7], current 5 gives false and current 6 gives true; a single-id queue always
     * gives false.
     */
    private fun shouldShowPreviousButton(): Boolean {
        return if (otherMediaIds.isEmpty()) {
            false
        } else {
            currentMediaId?.let {
                val index = otherMediaIds.indexOf(it)
                return index != 0 && otherMediaIds.size > 1
            }
            return false
        }
    }

    private fun setMedia(media: Media) {
        currentMedia = media
        currentMediaId = media.resourceId
        currentMediaTitle = media.title

        binding.media = media
        setUpContainerView(
            title = media.title,
            showShare = true,
            shareActionLink = media.shareUrl
        )
    }

    /**
     * Playable when downloaded, or when a network is available; a null context counts as offline.
     */
    private fun mediaIsAvailable(): Boolean {
        return currentMedia?.download?.state == DownloadStatus.DOWNLOADED || context?.let {
            it.isNetworkAvailable() } == true
    }

    /**
     * hidePlayer and showPlayer both clear the unavailable flag, so a later call overrides the
     * state set in setCurrentMediaInformation.
     */
    private fun hidePlayer() {
        binding.hidePlayer = true
        binding.isUnavailable = false
    }

    private fun showPlayer() {
        binding.hidePlayer = false
        binding.isUnavailable = false
    }

    /**
     * Shows the player area, then loads the image in a coroutine with a newly built loader,
     * optionally blurred, as the player's default artwork. Without a context the artwork is
     * cleared.
     */
    private fun setPlayerArtwork(url: String?, shouldBlur: Boolean) = launch {
        binding.hidePlayer = false
        val loader = context?.let { ImageLoaderBuilder(it).build() }
        val request = context?.let { context ->
            val transformations =
                if (shouldBlur) listOf<Transformation>(BlurTransformation(context)) else emptyList()
            GetRequestBuilder(context).transformations(transformations).data(url).build()
        }
        if (request != null && loader != null) {
            val result = loader.execute(request)
            val drawable = result.drawable

            binding.playerView.defaultArtwork = drawable
        } else {
            binding.playerView.defaultArtwork = null
        }
    }

    /**
     * Stops the service player and wires the download button to open the URL, as HTML, in an app
     * picked from a chooser.
     */
    private fun showDocument(documentUrl: String, documentExtension: String?) {
        getMediaPlayerService()?.getPlayer()?.stop()
        binding.downloadButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(documentUrl), "text/html")
            val chooser = Intent.createChooser(intent, "Open Document")
            startActivity(chooser)
        }
    }

    /**
     * Self-rescheduling loop. It reads the active player's position, or 0 with no player, every
     * second until onDestroy removes the callback.
     */
    private fun updateCurrentPosition() {
        currentPosition = currentPlayer?.currentPosition ?: 0L
        updateCurrentPositionHandler.postDelayed(updateCurrentPosition, 1000)
    }

    /**
     * Schedules one progress save 15 seconds later; it does not reschedule itself.
     */
    private fun updateViewingInformation() {
        updateCurrentPositionHandler.postDelayed({ setRecentlyViewed() }, 15000)
    }

    /**
     * Saves only for non-live media with positive position and duration; position 0 right after a
     * load, or a live stream, writes nothing.
     */
    private fun setRecentlyViewed() {
        if ((currentPlayer?.duration ?: 0) > 0 && (currentPlayer?.currentPosition ?: 0) > 0) {
            currentMedia?.let {
                if (!it.isLive) {
                    mediaDetailViewModel.setRecentlyViewed(it.resourceId,
                        currentPlayer?.currentPosition!!, currentPlayer?.duration!!)
                }
            }
        }
    }

    /**
     * Counts a finished track as a user action for in-app review.
     */
    private val onTrackCompleted: () -> Unit = {
        context?.let { InAppReviewManager.incrementUserActionCount(it) }
    }

    /**
     * Null whenever getMediaPlayerService returns null.
     */
    private fun getLocalMediaPlayer(): SimpleExoPlayer? {
        return getMediaPlayerService()?.getPlayer()
    }

    /**
     * Loads one MediaSource into the local player at the given window and position; live media, or
     * a null currentMedia, starts at 0. A fullscreen launch opens fullscreen and detaches the
     * listener; otherwise the listener is attached and the view segment starts at position.
     */
    private fun preparePlayer(
        videoSource: MediaSource,
        index: Int,
        position: Long
    ) {
        // After a notification launch the view is bound directly; the !! expects the service
        // player to exist.
        if (isNotificationLaunch == true) {
            initPlayer(getLocalMediaPlayer()!!)
        }

        getLocalMediaPlayer()?.let {
            it.prepare(videoSource)
            it.seekTo(index, if (currentMedia?.isLive == false) position else 0L)
            it.playWhenReady = true

            if (isFullscreenLaunch == true) {
                showFullScreen()
                it.removeListener(playerListener!!)
            } else {
                it.addListener(playerListener!!)
                startSegmentTime = position
            }
        }
    }

    /**
     * Built once and shared by both players, so the same events drive the screen whichever player
     * is active.
     */
    private fun initializePlayerListener() {
        if (playerListener == null) {

            playerListener = object : Player.EventListener {
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)
                    // Each item's tag is expected to hold its Media. A missing or different tag
                    // makes the cast throw, which is logged, and the transition is ignored.
                    try {
                        // Find new Media object
                        val media = mediaItem?.playbackProperties?.tag as Media
                        setCurrentMediaInformation(media)
                        setCurrentMediaList(media, otherMediaTitle, otherMediaIds)
                    } catch (e: Exception) {
                        Log.e(javaClass.simpleName, e.toString())
                    }
                }

                // Only the ended and ready states act. Each time the player becomes ready, the
                // segment watched since the previous ready state is closed.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) =
                    when (playbackState) {
                        Player.STATE_ENDED -> {
                            onTrackCompleted()
                        }
                        Player.STATE_READY -> {
                            logViewSegment()
                        }
                        else -> Unit
                    }

                // Uses the polled currentPosition field rather than the player, and reports only
                // stretches over 200 ms, in whole seconds; start 12500 and end 47900 log 12 to 47.
                // The next segment starts at the current position either way.
                private fun logViewSegment() {
                    endSegmentTime = currentPosition

                    if (endSegmentTime - startSegmentTime > 200) {
                        currentMedia?.let {
                            mediaDetailViewModel.logViewSegment(it,
                                EventLogSegment(startSegmentTime / 1000, endSegmentTime / 1000))
                        }
                    }
                    startSegmentTime = currentPosition
                    endSegmentTime = currentPosition
                }
            }
        }
    }

    /**
     * Loads the cover art, then, for non-documents, saves progress of whatever is playing and
     * starts playback on the cast or local player according to isCasting.
     */
    internal fun loadMedia() {
        binding.coverArt.let { imageView ->
            Coil.imageLoader(imageView.context).execute(
                LoadRequestBuilder(imageView.context)
                    .data(currentMedia?.imageUrl)
                    .target(imageView)
                    .build()
            )
        }

        if (currentMedia?.isDocument == true) {
            hidePlayer()
        } else {
            binding.isLoadingPlayer = true
            setRecentlyViewed()
            // Saves progress for the outgoing media and captures the position before playContent
            // may switch players; with no player yet, the media's last position is kept.
            currentPosition = currentPlayer?.currentPosition ?: currentPosition
            // Nothing starts while currentMedia is null.
            currentMedia?.let {
                if (isCasting()) {
                    playContent(true)
                } else {
                    playContent(false)
                }
            }
        }
    }

    /**
     * The listener leaves the local player while fullscreen owns playback and returns in
     * onActivityResult on RESET. Autoplay is requested only when a queue exists.
     */
    private fun showFullScreen() {
        getLocalMediaPlayer()?.removeListener(playerListener!!)
        val intent = Intent(context, FullscreenActivity::class.java)
        intent.putExtra("extra_autoplay", otherMediaIds.isNotEmpty())
        intent.putExtra("extra_show_next", shouldShowNextButton())
        intent.putExtra("extra_show_prev", shouldShowPreviousButton())
        startActivityForResult(intent, REQUEST_CODE_FULL_SCREEN_ACTIVITY)
    }

    /**
     * Video asks for a resolution first, while audio downloads at once at the default resolution.
     * Either dialog choice resumes playback, and cancel redraws the adapter row from media.
     */
    private fun showDownloadDialog(media: Media) {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (!media.isAudio) {
            val fragment = ResolutionSelectorDialogFragment(
                onResolutionSelected = {
                    downloadMedia(media, it)
                    currentPlayer?.playWhenReady = true // play after selecting resolution
                },
                onCancelSelected = {
                    adapter.setMedia(media)
                    currentPlayer?.playWhenReady = true
                })
            // With no fragmentManager the dialog is not shown.
            fragmentManager?.let { fragment.show(it, "") }
        } else {
            downloadMedia(media)
        }
    }

    /**
     * RES_480P applies whenever no resolution is passed, as for audio.
     */
    private fun downloadMedia(media: Media, resolution: StreamResolution = StreamResolution.RES_480P) {
        mediaDetailViewModel.downloadMedia(media, resolution)
        context?.let { InAppReviewManager.incrementUserActionCount(it) }
    }

    /**
     * Delete runs MediaDetailRemoveDownloadAction for this fragment, and the trailing lambda
     * redraws the row from media on the other choice. context!! throws if the fragment is
     * detached.
     */
    private fun showRemoveDownloadDialog(media: Media) {
        DownloadDialogManager.showDeleteDownloadDialog(
            context!!,
            onDeleteSelected = {
                MediaDetailRemoveDownloadAction(this, media)()
            }) {
            adapter.setMedia(media)
        }
    }

    /**
     * Opens the web screen with the URL under EXTRA_URL.
     */
    private fun navigateToFragment(url: String) {
        val bundle = bundleOf("EXTRA_URL" to url)
        findNavController().navigate(R.id.action_mediaDetailFragment_web, bundle)
    }

    /**
     * Opens a new instance of this screen for media, carrying the queue, its title and the start
     * index.
     */
    private fun navigateToNewMediaFragment(
        media: Media,
        otherMedia: LongArray,
        fullscreen: Boolean = false,
        index: Int = 0
    ) {
        val bundle = createNavBundle(media, otherMedia, otherMediaTitle, fullscreen, index = index)
        findNavController().navigate(R.id.action_mediaDetailFragment_self, bundle)
    }

    internal val adapter: MediaDetailAdapter =
        MediaDetailAdapter(
            onItemSelectedListener = {
                currentIndex = otherMediaIds.indexOf(it.resourceId)
                if (otherMediaIds.isEmpty() || it.isDocument || currentMedia?.isDocument != false) {
                    navigateToNewMediaFragment(it, otherMediaIds, index = currentIndex)
                } else {
                    try {
                        currentPosition = it.lastPosition
                        currentPlayer?.let { player ->
                            player.seekTo(currentIndex, it.lastPosition)
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        navigateToNewMediaFragment(it, otherMediaIds)
                    }
                }
            },
            onOfflineSelectedListener = {
                mediaDetailViewModel.offlineSelected(it)
            },
            onFavoriteSelectedListener = {
                mediaDetailViewModel.setFavoriteSelected(it)
                context?.let { InAppReviewManager.incrementUserActionCount(it) }
            },
            onAddToPlaylistSelectedListener = {
                navigateToAddToPlaylistFragment(it)
            },
            onUrlClickedListener = { url ->
                navigateToFragment(url)
            }
        )

    /**
     * Only the media id is passed to the playlist screen.
     */
    private fun navigateToAddToPlaylistFragment(media: Media) {
        findNavController().navigate(R.id.action_mediaDetailFragment_to_addToPlaylistFragment,
            bundleOf(ARG_MEDIA_ID to (media.resourceId)))
    }

    /**
     * Argument keys are shared by createNavBundle and retrieveArguments. The request code and
     * command values must match those in the fullscreen result read by onActivityResult.
     */
    companion object {
        const val ARG_MEDIA_ID = "mediaId"
        const val ARG_MEDIA_TITLE = "mediaTitle"
        const val ARG_OTHER_MEDIA_IDS = "otherMediaIds"
        const val ARG_OTHER_MEDIA_TITLE = "otherMediaTitle"
        const val ARG_FULLSCREEN = "fullscreen"
        const val ARG_IS_NOTIFICATION_LAUNCH = "is_notification_launch"
        const val ARG_INDEX = "index"
        const val REQUEST_CODE_FULL_SCREEN_ACTIVITY = 1001
        const val FULLSCREEN_COMMAND = "fullscreen_command"
        const val RESET = "reset"
        const val PLAY_NEXT = "play_next"
        const val PLAY_PREV = "play_prev"

        /**
         * Builds the bundle retrieveArguments reads. The defaults give an empty queue, a null
         * queue title (replaced later by the related-content string), no fullscreen, no
         * notification launch and index 0.
         */
        fun createNavBundle(
            media: Media,
            otherMediaIds: LongArray = longArrayOf(),
            otherMediaTitle: String? = null,
            fullscreen: Boolean = false,
            isNotificationLaunch: Boolean = false,
            index: Int = 0
        ) = bundleOf(
            ARG_MEDIA_ID to media.resourceId,
            ARG_MEDIA_TITLE to media.title,
            ARG_OTHER_MEDIA_IDS to otherMediaIds,
            ARG_IS_NOTIFICATION_LAUNCH to isNotificationLaunch,
            ARG_OTHER_MEDIA_TITLE to otherMediaTitle,
            ARG_FULLSCREEN to fullscreen,
            ARG_INDEX to index
        )
    }
}
