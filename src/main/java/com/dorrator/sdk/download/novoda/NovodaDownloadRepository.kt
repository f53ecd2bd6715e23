/*
 * Connects the download manager library to the SDK's own download records. A download builds a
 * batch keyed by the media's resourceId, stores a DOWNLOADING record through the media repository,
 * then hands the batch to the manager. The manager's status callbacks are turned into Download
 * objects and written back through the media repository, one at a time under a mutex. Group
 * progress is LiveData that recounts from the manager's batch statuses whenever the dao's download
 * list changes. The batch raw id serves as the media id, parsed to Long, and as the file name, so
 * both uses depend on it.
 */
package com.dorrator.sdk.download.novoda

import android.app.Application
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.download.DownloadDao
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.GroupDownloadStatus
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaFormat
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.player.PlayerRepository
import com.novoda.downloadmanager.Batch
import com.novoda.downloadmanager.DownloadBatchIdCreator
import com.novoda.downloadmanager.DownloadBatchStatus
import com.novoda.downloadmanager.DownloadBatchStatusCallback
import com.novoda.downloadmanager.DownloadFileId
import com.novoda.downloadmanager.DownloadManager
import com.novoda.downloadmanager.StorageRoot
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class NovodaDownloadRepository(
    val app: Application,
    val dao: DownloadDao,
    private val playerRepository: PlayerRepository,
    private val downloadManager: DownloadManager,
    val mediaRepository: MediaRepository,
    val storageRoot: StorageRoot
) : DownloadRepository {

    /**
     * Guards the media repository writes made by the callback coroutines so that two status
     * updates never run their writes at the same time.
     */
    private val updates = Mutex()

    init {
        // Runs on construction, so status updates are handled as soon as the repository exists;
        // the returned Job is not kept.
        syncDownloads()
    }

    private fun syncDownloads(): Job = GlobalScope.launch(IVSDKErrorHandler) {
        // The callback is registered once, from init, and never removed. Each update starts its
        // own coroutine, which queues on the lock in the order the updates arrive, so the writes
        // for a media keep that order.
        downloadManager.addDownloadBatchCallback(object : DownloadBatchStatusCallback {
            override fun onUpdate(downloadBatchStatus: DownloadBatchStatus?) {
                downloadBatchStatus?.let {
                    // UNDISPATCHED runs the coroutine on the callback thread up to its first
                    // suspension, the lock request, which is what keeps the arrival order.
                    GlobalScope.launch(IVSDKErrorHandler, CoroutineStart.UNDISPATCHED) { updates.withLock {
                        // toLong works because batch ids are built from the media's resourceId; a
                        // raw id that isn't a number throws NumberFormatException here.
                        val mediaId = downloadBatchStatus.downloadBatchId.rawId().toLong()
                        mediaRepository.updateMediaDownload(
                            mediaId,
                            downloadBatchStatus.toIVDownload()
                        )
                    } }
                }
            }
        })
    }

    override fun getAllDownloadsAsLiveData(): LiveData<List<Download>> = dao.allAsLiveData()

    override fun getDownloadStatusForGroup(ids: List<Long>): LiveData<GroupDownloadStatus> =
        liveData(context = Dispatchers.Main + IVSDKErrorHandler) {

            val data = Transformations.map(getAllDownloadsAsLiveData()) { downloads ->

                val downloadsForGroup = mutableListOf<Download>()
                var total = 0.0f

                // The list comes from the download manager, not from the emitted dao list, so each
                // dao change only triggers a recount from the manager. It holds items in every
                // state, so errored below counts the unavailable ones.
                val downloadsList = getAllDownloadsForIds(ids)

                for (download in downloadsList) {
                    if (download.id in ids) {
                        downloadsForGroup.add(download)

                        // A downloaded item adds 100 whatever its reported percentage; an
                        // unavailable one adds 0, because its progress is set to 0 during
                        // conversion.
                        total += when (download.state) {
                            DownloadStatus.DOWNLOADED -> 100.0f
                            else -> download.progress
                        }
                    }
                }

                // The divisor is the number of requested ids, not the number of batches found.
                // With ids of 4, one downloaded, one at 50 and two with no batch, the total is 150
                // and the progress is 37.5. An empty list gives 0/0, which is NaN for floats.
                val totalItemsInGroup = ids.size
                val downloaded =
                    downloadsForGroup.filter { it.state == DownloadStatus.DOWNLOADED }.size
                val downloading =
                    downloadsForGroup.filter { it.state == DownloadStatus.DOWNLOADING }.size
                val errored = downloadsForGroup.filter { it.state == DownloadStatus.UNAVAILABLE }.size

                GroupDownloadStatus(
                    totalItemsInGroup,
                    downloaded,
                    downloading,
                    errored,
                    total / totalItemsInGroup
                )
            }

            // The returned LiveData forwards the mapped source for as long as it is active.
            emitSource(data)
        }

    private fun getAllDownloadsForIds(ids: List<Long>) =
        getAllDownloads().filter { it.id in ids }

    /**
     * Converts every batch status on each call; no result is cached.
     */
    private fun getAllDownloads() =
        downloadManager.allDownloadBatchStatuses.map { it.toIVDownload() }

    /**
     * Deletes each batch by its id from a snapshot of the manager's statuses; the dao is not
     * written here.
     */
    override fun deleteAllDownloads() {
        for (downloadBatchStatus in downloadManager.allDownloadBatchStatuses) {
            downloadManager.delete(downloadBatchStatus.downloadBatchId)
        }
    }

    override fun deleteDownload(media: Media) {
        // Uses the same sanitized id as downloadMedia, so it deletes the batch made there.
        val downloadBatchId =
            DownloadBatchIdCreator.createSanitizedFrom(media.resourceId.toString())
        downloadManager.delete(downloadBatchId)
    }

    override fun downloadMedia(
        media: Media,
        url: String,
        format: MediaFormat,
        resolution: StreamResolution
    ) {
        // Runs on IO because getRedirectUrl does a blocking network request.
        GlobalScope.launch(Dispatchers.IO + IVSDKErrorHandler) {

            val mediaResult = mediaRepository.getMediaById(media.resourceId)

            // Media already marked offline is skipped; a null result continues with the download.
            if (mediaResult.data?.isOffline == true) {
                return@launch
            }

            // A missing progressive url becomes an empty string, which URL rejects, so the empty
            // string is kept as the source.
            val secureUrl = getRedirectUrl(media.getProgressiveDownloadUrl(resolution) ?: "")

            val resourceId = media.resourceId

            val id = DownloadBatchIdCreator.createSanitizedFrom(resourceId.toString())

            val batch = Batch
                .with(storageRoot, id, media.title)
                .downloadFrom(secureUrl)
                .saveTo(Environment.DIRECTORY_MOVIES, "${id.rawId()}.mp4")
                .withIdentifier(object : DownloadFileId {
                    override fun rawId(): String {
                        return id.rawId()
                    }
                })
                .apply()
                .build()

            val fileLocation = getFileLocation(id.rawId())

            val download = Download(
                DownloadStatus.DOWNLOADING,
                0f,
                media.resourceId,
                fileLocation,
                resolution = resolution
            )

            // The record is written before the manager starts, so the media reads as downloading
            // with 0 progress before the first callback arrives.
            mediaRepository.updateMediaDownload(media.resourceId, download)
            downloadManager.download(batch)
        }
    }

    // Reads the redirect target without following it; falls back to the given url.
    private fun getRedirectUrl(url: String): String {
        var actualUrl = url
        try {
            val urls = URL(url)
            val conn = urls.openConnection() as HttpURLConnection
            // Sends the current user's bearer token so that the server answers with the redirect.
            conn.setRequestProperty("Authorization", "Bearer " + IVAuthenticator.currentUserToken)
            conn.instanceFollowRedirects = false
            // Reading a header sends the request. With redirects not followed, a 3xx reply returns
            // its Location, and any other reply falls back to the url.
            actualUrl = conn.getHeaderField("Location") ?: url
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (i: IOException) {
            i.printStackTrace()
        }
        return actualUrl
    }

    /**
     * For raw id 42 this gives filesDir/downloads/42/Movies/42.mp4.
     */
    private fun getFileLocation(id: String): String =
        "${app.filesDir}/downloads/${id}/${Environment.DIRECTORY_MOVIES}/${id}.mp4"

    fun DownloadBatchStatus.toIVDownload(): Download {
        // Queued, downloading and paused all count as downloading. Error, deleting, deleted,
        // waiting for network and unknown all count as unavailable.
        val ivDownloadStatus = when (this.status()) {
            DownloadBatchStatus.Status.QUEUED,
            DownloadBatchStatus.Status.DOWNLOADING,
            DownloadBatchStatus.Status.PAUSED -> DownloadStatus.DOWNLOADING
            DownloadBatchStatus.Status.ERROR,
            DownloadBatchStatus.Status.DELETING,
            DownloadBatchStatus.Status.DELETED,
            DownloadBatchStatus.Status.WAITING_FOR_NETWORK,
            DownloadBatchStatus.Status.UNKNOWN -> DownloadStatus.UNAVAILABLE
            DownloadBatchStatus.Status.DOWNLOADED -> DownloadStatus.DOWNLOADED

        }
        // A fully downloaded batch counts as downloaded unless it is unavailable.
        return Download(
            if (percentageDownloaded() == 100 && ivDownloadStatus != DownloadStatus.UNAVAILABLE) DownloadStatus.DOWNLOADED else ivDownloadStatus,
            if (ivDownloadStatus == DownloadStatus.UNAVAILABLE) 0.0f else percentageDownloaded().toFloat(),
            this.downloadBatchId.rawId().toLong(),
            getFileLocation(this.downloadBatchId.rawId()),
            resolution = StreamResolution.RES_720P
        )
    }

}
