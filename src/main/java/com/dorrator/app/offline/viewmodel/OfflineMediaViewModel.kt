/*
 * Turns the download list into a LiveData of media flagged offline, re-querying media whenever the
 * downloads change, and deletes one or all downloads through the two repositories.
 */
package com.dorrator.app.offline.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.observe
import com.dorrator.app.base.BaseViewModel
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.repository.MediaRepository

class OfflineMediaViewModel(
  private val mediaRepository: MediaRepository,
  private val downloadRepository: DownloadRepository
) : BaseViewModel() {

  fun offlineMedia(observer: LifecycleOwner): LiveData<List<Media>> = liveData(IVSDKErrorHandler) {
    val media = MutableLiveData<List<Media>>()
    // Source of media for the current set of downloads; replaced whenever the downloads change
    var mediaSource: LiveData<List<Media>>? = null
    downloadRepository.getAllDownloadsAsLiveData().observe(observer) { downloads ->
      val ids = downloads.map { it.id }
      // Drops observers of the previous query so only the latest id set feeds media; otherwise
      // stale lists would keep posting.
      mediaSource?.removeObservers(observer)
      mediaSource = Transformations.map(mediaRepository.getMediaForIdsAsLiveData(ids)) { list ->
        list.filter { it.isOffline == true }
      }
      mediaSource?.observe(observer, Observer<List<Media>> { media.postValue(it) })
    }
    // Downstream sees only media, while the download observer stays tied to the given owner's
    // lifecycle.
    emitSource(media)
  }

  suspend fun removeMedia(media: Media) {
    // Deletes the download record first, then clears the media's download state in the media
    // repository.
    downloadRepository.deleteDownload(media)
    mediaRepository.removeDownload(media)
  }

  fun deleteAllOfflineMedia() {
    downloadRepository.deleteAllDownloads()
  }
}
