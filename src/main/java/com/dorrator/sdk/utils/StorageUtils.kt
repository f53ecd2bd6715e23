/*
 * Reports free space on the data partition as StatFs's available block count times block size in
 * bytes, and that figure rounded down to whole mebibytes.
 */
package com.dorrator.sdk.utils

import android.os.Environment
import android.os.StatFs

/**
 * Free space of the internal storage that holds the app's files and downloads.
 */
object StorageUtils {

    fun getAvailableInternalMemorySize(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)
        return stat.availableBlocksLong * stat.blockSizeLong
    }

    fun getAvailableInternalMemorySizeInMB(): Long = getAvailableInternalMemorySize() / (1024L * 1024L)
}
