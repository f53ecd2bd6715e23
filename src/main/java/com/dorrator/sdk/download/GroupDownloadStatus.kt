/*
 * Counts for a set of downloads, reduced to one overall state.
 */
package com.dorrator.sdk.download

data class GroupDownloadStatus(
    var total: Int,
    var currentDownloaded: Int,
    var currentDownloading: Int,
    var currentUnavailable: Int,
    var downloadProgress: Float
) {
    /**
     * Complete only when every item is downloaded, so total 3 with 1 downloaded gives DOWNLOADING,
     * and total 0 with 0 downloaded gives DOWNLOADED.
     */
    val status: DownloadStatus
        get() = when {
            total == currentDownloaded -> DownloadStatus.DOWNLOADED
            currentDownloaded != 0 || currentDownloading != 0 -> DownloadStatus.DOWNLOADING
            else -> DownloadStatus.UNAVAILABLE
        }
}
