/*
 * Event kinds whose value strings equal their Gson names; the converter maps them to and from
 * those strings for storage.
 */
package com.dorrator.sdk.event.entity

import com.google.gson.annotations.SerializedName

internal enum class IVEventType (val value: String){
    @SerializedName("view_segment") VIEW_SEGMENT("view_segment"),
    @SerializedName("login") LOGIN("login"),
    @SerializedName("download_start") DOWNLOAD_START("download_start"),
    @SerializedName("download_complete") DOWNLOAD_COMPLETE("download_complete"),
    @SerializedName("favorite") FAVORITE("favorite"),
    @SerializedName("unfavorite") UNFAVORITE("unfavorite")
}
