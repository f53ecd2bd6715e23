/*
 * Loads a media item and the list shown beside it, turns them into rows for the detail screen, and
 * prepares player and cast queues. Screen events go through one MutableLiveData of
 * MediaDetailViewState, which updateViewState merges field by field so a partial state keeps
 * earlier values. Lists of ids are put back into the caller's order by convertToSorted, so rows
 * and queues follow that order. getPlaybackContent resolves redirect URLs on the IO dispatcher and
 * hands its result to a callback instead of the view state.
 */
package com.dorrator.app.media.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.gms.cast.MediaQueueItem
import com.dorrator.app.base.BaseViewModel
import com.dorrator.app.extensions.toMediaInfo
import com.dorrator.app.media.view.adapter.MediaDetailListItem
import com.dorrator.app.media.view.adapter.ViewType
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.download.toMediaResolution
import com.dorrator.sdk.event.entity.EventLogSegment
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaFormat
import com.dorrator.sdk.media.entity.MediaResolution
import com.dorrator.sdk.media.entity.MediaViewingInfo
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.player.PlayerRepository
import com.dorrator.sdk.utils.GetUrlRedirectTask
import com.dorrator.sdk.utils.isNetworkAvailable

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MediaDetailViewModel(
    private val mediaRepository: MediaRepository,
    private val downloadRepository: DownloadRepository,
    private val playerRepository: PlayerRepository,
    private val favoritesRepository: FavoritesRepository
): BaseViewModel() {

    /**
     * Holds the single state instance; after the first post, updateViewState edits this object in
     * place and posts it again.
     */
    private val viewState = MutableLiveData<MediaDetailViewState>()
    val state: LiveData<MediaDetailViewState>
        get() = viewState

    /**
     * Fields are vars so the merge in updateViewState can overwrite them on the stored instance.
     */
    data class MediaDetailViewState(
        var status:Status = Status.LOADING,
        var media: Media? = null,
        var otherMedia: LongArray? = null,
        var otherMediaTitle: String? = null,
        var mediaDetailListItems: List<MediaDetailListItem>? = null,
        var mediaSource: MediaSource? = null,
        var documentUrl: String? = null,
        var documentExtension: String? = null,
        var streamResolution: StreamResolution? = null,
        var castMediaItems: List<MediaQueueItem>? = null,
        var currentPosition: Long = 0,
        var currentIndex: Int = 0
    ) {

        /**
         * Tells the observer which action to take for the current state; a new state starts as
         * LOADING.
         */
        enum class Status {
            LOADING,
            PLAY_MEDIA,
            CAST_MEDIA,
            SHOW_DOCUMENT,
            SHOW_MEDIA_DOWNLOAD_DIALOG,
            SHOW_MEDIA_REMOVE_DOWNLOAD_DIALOG
        }
    }

    private var currentMedia: Media? = null
    private var currentOtherMedia: List<Media> = emptyList()

    /**
     * Posts a fresh default state. Because updateViewState never replaces a non-null field with
     * null, this is the only shown way to drop stale media, rows or document URLs.
     */
    fun resetState() {
        currentMedia = null
        currentOtherMedia = emptyList()
        viewState.postValue(MediaDetailViewState())
    }

    /**
     * status, currentPosition and currentIndex are always overwritten, so a caller that leaves
     * them unset resets position and index to 0. Every other field keeps its old value when the
     * new one is null. For example, if a SHOW_DOCUMENT state is followed by a download-dialog
     * state that sets only media, documentUrl stays as it was.
     */
    private fun updateViewState(newState: MediaDetailViewState) {
        var existingState = viewState.value
        if(existingState == null) {
            // On the first call there is nothing to merge into, so the new object itself becomes
            // the stored state.
            existingState = newState
        } else {
            existingState.run {
                status = newState.status
                media = newState.media ?: media
                mediaDetailListItems = newState.mediaDetailListItems ?: mediaDetailListItems
                otherMedia = newState.otherMedia ?: otherMedia
                otherMediaTitle = newState.otherMediaTitle ?: otherMediaTitle
                mediaSource = newState.mediaSource ?: mediaSource
                documentExtension = newState.documentExtension ?: documentExtension
                documentUrl = newState.documentUrl ?: documentUrl
                castMediaItems = newState.castMediaItems ?: castMediaItems
                currentPosition = newState.currentPosition
                currentIndex = newState.currentIndex
                streamResolution = newState.streamResolution ?: streamResolution
            }
        }

        viewState.postValue(existingState)
    }

    /**
     * Returns the data of the repository result, which is null when the item is not found.
     */
    suspend fun getMedia(id: Long): Media? = mediaRepository.getMediaById(id).data

    fun getMediaAsLiveData(id: Long): LiveData<Media?> =
        mediaRepository.getMediaByIdAsLiveData(id)

    /**
     * Fetches all ids in one call, then rebuilds the list in the array's order. Ids with no match
     * are dropped, and a repeated id yields the same item twice.
     */
    suspend fun getOtherMedia(otherMedia: LongArray): List<Media> {
        val mediaItems = mediaRepository.getMediaForIds(otherMedia.toList())

        val sorted = mutableListOf<Media>()

        otherMedia.forEach { id ->
            val item: Media? = mediaItems.find { it.resourceId == id }
            item?.let { sorted.add(it) }
        }

        sorted.toList()

        return sorted
    }

    /**
     * An empty id array means the related media of the current item is shown. Otherwise the given
     * ids are shown in their own order.
     */
    fun getMediaListItems(
        currentMediaId: Long,
        otherMedia: LongArray,
        title: String?
    ): LiveData<List<MediaDetailListItem>> {
        return if(otherMedia.isEmpty()) {
            getRelatedMediaListItems(currentMediaId, title)
        } else {
            getOtherMediaListItems(currentMediaId, otherMedia, title)
        }
    }

    /**
     * The current media is loaded once. After that, each emission of the id-list LiveData rebuilds
     * the rows, so this media id must resolve, or the non-null assertion in the mapping throws.
     */
    private fun getOtherMediaListItems(
        currentMediaId: Long,
        otherMedia: LongArray,
        title: String?
    ): LiveData<List<MediaDetailListItem>> = liveData {
        val media = getMedia(currentMediaId)
        val dataSource = Transformations.map(mediaRepository.getMediaForIdsAsLiveData(otherMedia.toList())) { list ->
            getMediaDetailListItems(media!!, convertToSorted(list, otherMedia), title)
        }

        // Forwards every later change from the repository, so the rows refresh without another
        // call.
        emitSource(dataSource)
    }

    private fun getRelatedMediaListItems(
        currentMediaId: Long,
        title: String?
    ): LiveData<List<MediaDetailListItem>> = liveData {
        val media = getMedia(currentMediaId)
        val dataSource = Transformations.map(mediaRepository.getRelatedMediaAsLiveData(currentMediaId)) { list ->
            getMediaDetailListItems(media!!, list, title)
        }

        emitSource(dataSource)
    }

    /**
     * Linear search per id. For example, items [B(2), A(1)] and ids [1, 2, 3] give [A, B]: id 3
     * has no item and is skipped. Null ids give an empty list.
     */
    internal fun convertToSorted(mediaItems: List<Media>, sortedIds: LongArray?): List<Media> {
        val sorted = mutableListOf<Media>()

        sortedIds?.forEach { id ->
            val item: Media? = mediaItems.find { it.resourceId == id }
            item?.let { sorted.add(it) }
        }

        return sorted
    }

    /**
     * Resolves the redirect asynchronously, then posts SHOW_DOCUMENT with the resolved URL and the
     * file extension. Because of the merge, other stored fields survive, while position and index
     * go back to 0.
     */
    fun loadDocumentMedia(media: Media) {
        val downloadUrl = media.downloadUrl

        GetUrlRedirectTask.start(downloadUrl ?: "") { redirectUrl ->
            updateViewState(
                MediaDetailViewState(
                    MediaDetailViewState.Status.SHOW_DOCUMENT,
                    media,
                    null,
                    null,
                    documentUrl = redirectUrl,
                    documentExtension = media.extension
                )
            )
        }
    }

    /**
     * Blocking network call, so it must run off the main thread; getPlaybackContent calls it on
     * Dispatchers.IO. If there is no Location header, or the URL is malformed, or an IOException
     * is thrown, the input URL is returned unchanged.
     */
    private fun getRedirectUrl(url: String): String {
        var inputUrl = url

        try {
            val urlToConnect = URL(url)
            val connection = urlToConnect.openConnection() as HttpURLConnection
            connection.setRequestProperty("Authorization", "Bearer "+IVAuthenticator.currentUserToken)
            // With redirects not followed, the Location header of the redirect response itself is
            // read, rather than the headers of the final target.
            connection.instanceFollowRedirects = false
            // getHeaderField opens the connection implicitly, so no explicit connect call is
            // needed.
            connection.getHeaderField("Location")?.let {  locationHeader ->
                inputUrl = locationHeader
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return inputUrl
    }

    /**
     * For media 5 with other items [7, 8], the rows are DETAIL 5, the title row, RELATED_ITEM 7,
     * RELATED_ITEM 8. With no other items, only the DETAIL row is returned. The DETAIL row's third
     * argument is the entry in otherMedia that has the same id, or null when there is none.
     */
    internal fun getMediaDetailListItems(
        media: Media,
        otherMedia: List<Media>,
        otherMediaTitle: String?
    ): List<MediaDetailListItem> {
        val mediaDetailListItems = mutableListOf<MediaDetailListItem>()

        //Add the currently playing Media to the top of the list
        mediaDetailListItems.add(
            MediaDetailListItem(
                media.resourceId,
                ViewType.DETAIL,
                otherMedia.find { media.resourceId == it.resourceId })
        )

        //Add the Other Media to the list
        mediaDetailListItems.addAll(otherMedia.map {
            MediaDetailListItem(
                it.resourceId,
                ViewType.RELATED_ITEM,
                media = it
            )
        })

        //Add the related title to the list, if there is an Other Media item list
        if (mediaDetailListItems.size > 1) {
            // Inserted after the list is built so that the title row sits between the detail row
            // and the first related item.
            mediaDetailListItems.add(
                1,
                MediaDetailListItem(-10, ViewType.RELATED_CONTENT_TITLE, title = otherMediaTitle)
            )
        }

        return mediaDetailListItems
    }

    /**
     * Does nothing, and logs no event, when the media has no HLS URL; otherwise the download is
     * started and then the start event is logged.
     */
    fun downloadMedia(media: Media, streamResolution: StreamResolution) {
        media.hlsUrl?.let { url ->
            downloadRepository.downloadMedia(media, url, resolution = streamResolution)
            IVSDK.eventLogger.createDownloadStartedEvent(media, streamResolution.toMediaResolution())
        }
    }

    /**
     * The download is deleted right away, while the repository record is removed in a coroutine
     * that may finish after this returns.
     */
    fun deleteMedia(media: Media) {
        downloadRepository.deleteDownload(media)

        launch {
            mediaRepository.removeDownload(media)
        }
    }

    fun setFavoriteSelected(media: Media) =
        GlobalScope.launch(context = coroutineContext) {
            favoritesRepository.updateFavorite(media.resourceId, ItemType.MEDIA)
        }

    /**
     * Reloads the item to read its current download record. A missing record or the UNAVAILABLE
     * state leads to the download dialog, and any other state leads to the remove dialog. If the
     * reload finds nothing, no state is posted. The posted media is the argument, not the reloaded
     * copy.
     */
    fun offlineSelected(media: Media) =
        GlobalScope.launch(context = coroutineContext) {
            val data = mediaRepository.getMediaById(media.resourceId).data

            data?.let {
                var downloadable = false

                if (it.download != null) {
                    downloadable = !(it.download!!.state == DownloadStatus.UNAVAILABLE)
                }

                if (!downloadable) {
                    updateViewState(
                        MediaDetailViewState(
                            MediaDetailViewState.Status.SHOW_MEDIA_DOWNLOAD_DIALOG,
                            media = media
                        )
                    )
                } else {
                    updateViewState(
                        MediaDetailViewState(
                            MediaDetailViewState.Status.SHOW_MEDIA_REMOVE_DOWNLOAD_DIALOG,
                            media = media
                        )
                    )
                }
            }
        }

    /**
     * position and totalDuration are in milliseconds. For example, 90,500 of 181,000 gives
     * progressSeconds 90 and percentComplete 50.0. A totalDuration of 0 makes the Double division
     * produce Infinity, or NaN when position is also 0.
     */
    fun setRecentlyViewed(id: Long, position: Long, totalDuration: Long) =
        GlobalScope.launch(context = IVSDKErrorHandler) {
            val progressSeconds = position.toInt() / 1000
            val percentComplete = position * 100.0 / totalDuration
            val recentlyViewed = MediaViewingInfo(
                Date(),
                progressSeconds,
                percentComplete,
            )
            mediaRepository.setRecentlyViewed(id, "media", recentlyViewed)
        }

    suspend fun getMediaItem(currentItemId: Long): Media? {
        return mediaRepository.getMediaById(currentItemId).data
    }

    /**
     * The result is discarded; only the repository call itself has an effect.
     */
    fun fetchMedia(id: Long) =
        GlobalScope.launch(context = IVSDKErrorHandler) {
            mediaRepository.getMediaById(id)
        }

    /**
     * Online playback is logged as HLS ADAPTIVE. Offline playback is logged as MP4 with the
     * downloaded resolution, where any resolution other than 480p or 720p, or a missing one,
     * becomes ADAPTIVE. An isOffline value of null counts as online.
     */
    fun logViewSegment(media: Media, segment: EventLogSegment) {
        val download = media.download

        var resolution = MediaResolution.ADAPTIVE
        var format = MediaFormat.HLS

        if (media.isOffline == true) {
            resolution = download?.resolution?.run {
                when(this) {
                    StreamResolution.RES_480P -> MediaResolution.RES_480P
                    StreamResolution.RES_720P -> MediaResolution.RES_720P
                    else -> MediaResolution.ADAPTIVE
                }

            } ?: MediaResolution.ADAPTIVE
            format = MediaFormat.MP4
        }

        IVSDK.eventLogger.createViewSegmentEvent(
            media,
            format,
            resolution,
            media.isOffline == true,
            segment
        )
    }

    /**
     * Builds the player list and the cast list in the same order and at the same length. The
     * callback runs on an IO thread, so UI work inside it needs a switch to the main thread.
     */
    fun getPlaybackContent(
        currentMedia: Media,
        otherMediaIds: LongArray,
        onContentReady: (playbackContent: PlaybackContent) -> Unit
    ) =
        GlobalScope.launch(context = Dispatchers.IO + IVSDKErrorHandler) {
            // With no other ids, only the current media is queued.
            val mediaIds = if (otherMediaIds.isNotEmpty()) otherMediaIds.toList() else listOf(currentMedia.resourceId)
            // Ids that the repository cannot resolve are dropped, so the queues can be shorter
            // than the id list.
            val medias: List<Media> = convertToSorted(mediaRepository.getMediaForIds(mediaIds), mediaIds.toLongArray())
            val mediaPlayerItems = mutableListOf<MediaItem>()
            val castMediaItems = mutableListOf<MediaQueueItem>()

            medias.forEach { media ->
                var url: String

                // Grouping is (network and not offline and not audio) or isStream. For example, an
                // audio stream with no network gives true, but the next branch also requires
                // non-audio, so it still falls to the progressive URL.
                val useStreaming = (IVSDK.application.isNetworkAvailable()
                        && (media.isOffline != true && !media.isAudio)
                        || media.isStream)

                url = when {
                    // Documents use their download URL directly, without redirect resolution, and
                    // it must be non-null.
                    media.isDocument -> media.downloadUrl!!
                    useStreaming && !media.isAudio -> {
                        val hlsUrl = media.hlsUrl ?: ""
                        getRedirectUrl(hlsUrl)
                    }
                    else -> {
                        val progressiveUrl = media.getProgressiveUrl() ?: ""
                        getRedirectUrl(progressiveUrl)
                    }
                }

                // The Media is attached as the tag so the player item can be mapped back to its
                // media.
                val mediaItem = MediaItem.Builder()
                    .setUri(url)
                    .setMediaId(media.resourceId.toString())
                    .setTag(media)
                    .build()

                val isLiveStream = media.isLive

                // The cast URL ignores network and offline state: non-audio items always use HLS,
                // and audio uses the progressive download URL.
                url = if (media.isDocument) {
                    media.downloadUrl!!
                }
                else if (!media.isAudio) {
                    getRedirectUrl(media.hlsUrl ?: "")
                } else {
                    getRedirectUrl(media.getProgressiveDownloadUrl() ?: "")
                }

                val mediaInfo = media.toMediaInfo(isLiveStream, url)

                val mediaQueueItem = MediaQueueItem.Builder(mediaInfo).build()

                mediaPlayerItems.add(mediaItem)
                castMediaItems.add(mediaQueueItem)
            }

            val playbackContent = PlaybackContent(mediaPlayerItems, castMediaItems)
            onContentReady(playbackContent)
        }

}
