/*
 * Holds scheduling and status data for a stream: id, start and end dates, estimated viewers and
 * duration, timezone and a StreamState. Gson fills the annotated fields, and it matches id by its
 * field name. The Parcel form writes each nullable number and the status as a presence int
 * followed by the value. It writes dates as Serializable and the timezone as a plain string, and
 * the Parcel constructor reads them back in the same sequence.
 */
package com.dorrator.sdk.media.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.live.entity.StreamState
import java.util.Date

data class MediaStreamInfo(
        var id: Long?,
        @SerializedName("starts_at") var startsAt: Date?,
        @SerializedName("ends_at") var endsAt: Date?,
        @SerializedName("estimated_viewers") var estimatedViewers: Int?,
        @SerializedName("estimated_duration") var estimatedDuration: Int?,
        @SerializedName("timezone") var timeZone: String?,
        @SerializedName("stream_status") var streamStatus: StreamState?
):Parcelable{
    /**
     * Each flag must be read before its value. For estimatedViewers = 500 the parcel holds 1 and
     * then 500; for null it holds only 0. Dropping or swapping a read shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readInt().let {
            if(it !=0){
                // The status travels as its constant name, so valueOf needs a name that
                // StreamState still declares.
                StreamState.valueOf(parcel.readString()!!)
            }
            else{
                null
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied into a local because Kotlin cannot smart-cast a var property to
        // non-null after the check. The same pattern repeats for each nullable field below.
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(startsAt)
        parcel.writeSerializable(endsAt)
        val estimatedViewers = this.estimatedViewers
        if (estimatedViewers != null) {
            parcel.writeInt(1)
            parcel.writeInt(estimatedViewers)
        } else {
            parcel.writeInt(0)
        }
        val estimatedDuration = this.estimatedDuration
        if (estimatedDuration != null) {
            parcel.writeInt(1)
            parcel.writeInt(estimatedDuration)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(timeZone)
        val streamStatus = this.streamStatus
        if (streamStatus != null) {
            parcel.writeInt(1)
            parcel.writeString(streamStatus.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaStreamInfo> {
        override fun createFromParcel(parcel: Parcel): MediaStreamInfo {
            return MediaStreamInfo(parcel)
        }

        override fun newArray(size: Int): Array<MediaStreamInfo?> {
            return arrayOfNulls(size)
        }
    }
}
