/*
 * Room row for the downloads table, also Parcelable so it can travel in Bundles; the type
 * converter stores state as its Int value and resolution as its string value.
 */
package com.dorrator.sdk.download

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import kotlinx.android.parcel.Parcelize

@Entity(tableName = "downloads")
@TypeConverters(DownloadTypeConverter::class)
@Parcelize
data class Download(
    @ColumnInfo(name = "state")
    var state: DownloadStatus = DownloadStatus.UNAVAILABLE,
    @ColumnInfo(name = "progress")
    var progress: Float = 0F,
    @PrimaryKey(autoGenerate = false)
    var id: Long,
    @ColumnInfo(name = "sourceUrl")
    val sourceUrl: String = "",
    @ColumnInfo(name = "path")
    val path: String = "",
    @ColumnInfo(name = "resolution")
    var resolution: StreamResolution? = null
) : Parcelable
