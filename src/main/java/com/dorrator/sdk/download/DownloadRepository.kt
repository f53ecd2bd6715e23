/*
 * Contract for starting media downloads and for observing or removing them; downloads default to
 * MP4 at 720p unless the caller passes another format or resolution.
 */
package com.dorrator.sdk.download

import androidx.lifecycle.LiveData
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaFormat

interface DownloadRepository {
    fun downloadMedia(
        media: Media,
        manifestUrl: String,
        mediaFormat: MediaFormat = MediaFormat.MP4,
        resolution: StreamResolution = StreamResolution.RES_720P
    )
    /**
     * Summarises the listed ids into one aggregate status.
     */
    fun getDownloadStatusForGroup(ids: List<Long>): LiveData<GroupDownloadStatus>
    fun getAllDownloadsAsLiveData(): LiveData<List<Download>>
    fun deleteDownload(media: Media)
    fun deleteAllDownloads()
}
