/*
 * Models one user's registration for a live stream's media as Gson builds it from JSON. It records
 * the access type used, the attended and progress times, and whether the user is still waiting for
 * the stream to go on air.
 */
package com.dorrator.sdk.live.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Gson parses the Date fields, so the timestamp format it accepts depends on how the Gson instance
 * is configured.
 */
data class LiveStreamRegistration(
        @SerializedName("id")
        val id: Long,
        @SerializedName("access_type")
        val accessType: LiveStreamAccessType,
        @SerializedName("attended_at")
        val attendedAt: Date,
        @SerializedName("progress_at")
        val progressAt: Date,
        @SerializedName("media_id")
        val media_id: Long,
        @SerializedName("user_id")
        val user_id: Long,
        @SerializedName("waiting_for_on_air")
        val waitingForOnAir: Boolean,
        @SerializedName("created_at")
        val createdAt: Date,
        @SerializedName("updated_at")
        val updatedAt: Date
)
