package com.dorrator.sdk.media.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Represents viewing information for media content
 */
@Parcelize
data class MediaViewingInfo(
    @SerializedName("last_viewed")
    val lastViewed: Date?,

    @SerializedName("duration_viewed")
    val durationViewed: Int?,

    @SerializedName("progress_percent")
    val progressPercent: Double?
) : Parcelable
