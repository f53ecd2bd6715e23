/*
 * Holds one event both as a Room row and as a Gson object sent in request event lists, so each
 * property is a table column and also maps to a snake_case JSON key. Every field is nullable with
 * a null default, letting callers fill only what a given event type needs, and the enum-like
 * fields are kept as plain strings.
 */
package com.dorrator.sdk.event.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room generates the id when a row is inserted with a null id, and rows read back from the table
 * carry the generated key.
 */
@Entity(tableName = "IVEvent")
data class IVEvent(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("type") var type: String? = null,
    @SerializedName("occurred_at") var occurredAt: Long? = null,
    @SerializedName("user_id") var userId: Int? = null,
    @SerializedName("drift_offset") var driftOffset: Int? = null,
    @SerializedName("account_id") var accountId: Int? = null,
    @SerializedName("product_id") var productId: Long? = null,
    @SerializedName("resource_id") var resourceId: Long? = null,
    @SerializedName("offline") var offline: Boolean? = null,
    @SerializedName("delivery_type") var deliveryType: String? = null,
    @SerializedName("media_resolution") var mediaResolution: String? = null,
    @SerializedName("media_format") var mediaFormat: String? = null,
    @SerializedName("media_type") var mediaType: String? = null,
    @SerializedName("media_length") var mediaLength: Int? = null,
    @SerializedName("segment") var segment: EventLogSegment? = null
) {
    /**
     * The log text leaves out id, driftOffset and segment.
     */
    override fun toString(): String {
        return "      --------> EventLog:\n" +
                "type: $type\n" +
                "occuredAt: $occurredAt\n" +
                "userId: $userId\n" +
                "accountId: $accountId\n" +
                "productId: $productId\n" +
                "resourceId: $resourceId\n" +
                "offline: $offline\n" +
                "deliveryType: $deliveryType\n" +
                "mediaResolution: $mediaResolution\n" +
                "mediaFormat: $mediaFormat\n" +
                "mediaType: $mediaType\n" +
                "mediaLength: $mediaLength\n"
    }
}
