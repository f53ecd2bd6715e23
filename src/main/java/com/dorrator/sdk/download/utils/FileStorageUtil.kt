/*
 * Decides whether a download of a given byte size fits in free internal storage.
 */
package com.dorrator.sdk.download.utils

import android.content.Context

import com.dorrator.sdk.utils.StorageUtils

object FileStorageUtil {

    fun checkFileSize(context: Context, fileSize: Long, onSizeAvailable: () -> Unit) {
        val availableInternalMemorySizeInMB = StorageUtils.getAvailableInternalMemorySizeInMB()
        val kiloByteSize = 1024L
        // Size assumed when the conversion fails
        var fileSizeInMb = 50L

        try {
            // Integer division truncates, so 157,286,400 bytes gives 150 MB and 1.9 MB becomes 1.
            fileSizeInMb = fileSize / kiloByteSize / kiloByteSize
        } catch (e: NumberFormatException) {
            println(e)
        }

        when {
            // The comparison is strict, so a size equal to the free space shows the warning.
            fileSizeInMb < availableInternalMemorySizeInMB -> onSizeAvailable()
            else -> DownloadDialogManager.showStorageSizeWarning(context)
        }
    }
}
