/*
 * Carries a live session's start, scheduled end, actual end, duration, timezone and instructor
 * name, which Gson fills from JSON. The object also moves through a Parcel, and a Parcel has no
 * field names. So writeToParcel and the Parcel constructor must use the same order: the timezone
 * string, three Dates as Serializable, the flagged duration, then the instructor string.
 */
package com.dorrator.sdk.media.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class LiveStreamData(
        @SerializedName("timezone") val timezone: String?,
        @SerializedName("live_starts_at") val liveStartsAt: Date?,
        @SerializedName("live_ends_at") val liveEndsAt: Date?,
        @SerializedName("live_ended_at") val liveEndedAt: Date?,
        @SerializedName("live_duration_minutes") val liveDurationMinutes: Long?,
        @SerializedName("live_instructor_name") val liveInstructorName: String?
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Date that was written as null
     * comes back as null from readSerializable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timezone)
        parcel.writeSerializable(liveStartsAt)
        parcel.writeSerializable(liveEndsAt)
        parcel.writeSerializable(liveEndedAt)
        // presence flag first, then the value
        if (liveDurationMinutes != null) {
            parcel.writeInt(1)
            parcel.writeLong(liveDurationMinutes)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(liveInstructorName)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveStreamData> {
        override fun createFromParcel(parcel: Parcel): LiveStreamData {
            return LiveStreamData(parcel)
        }

        override fun newArray(size: Int): Array<LiveStreamData?> {
            return arrayOfNulls(size)
        }
    }
}
