/*
 * Download states, each with the Int that the type converter stores.
 */
package com.dorrator.sdk.download

enum class DownloadStatus(val value: Int) {
    UNAVAILABLE(0),
    DOWNLOADING(1),
    DOWNLOADED(2)
}
