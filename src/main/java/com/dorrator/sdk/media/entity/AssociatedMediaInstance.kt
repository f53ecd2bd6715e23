/*
 * Pairs an optional original and an optional edited InstanceInfo and parcels them in that fixed
 * order. Each one sits behind an int flag, so Creator skips the nested read when the flag is 0.
 */
package com.dorrator.sdk.media.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AssociatedMediaInstance(
    @SerializedName("original") val original: InstanceInfo?,
    @SerializedName("edited") val edited: InstanceInfo?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each instance is preceded by a presence flag: 1 if set, 0 if null
        if (original != null) {
            parcel.writeInt(1)
            // The nested object writes straight into the shared parcel, so its reader must consume
            // exactly what it writes.
            original.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (edited != null) {
            parcel.writeInt(1)
            edited.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<AssociatedMediaInstance> {
        override fun createFromParcel(parcel: Parcel): AssociatedMediaInstance {
            // A null slot reads only its 0 flag. For example, a null original with an edited value
            // reads 0, then 1, then the edited InstanceInfo data.
            return AssociatedMediaInstance(
                original = if (parcel.readInt() != 0) InstanceInfo.CREATOR.createFromParcel(parcel) as InstanceInfo else null,
                edited = if (parcel.readInt() != 0) InstanceInfo.CREATOR.createFromParcel(parcel) as InstanceInfo else null
            )
        }

        override fun newArray(size: Int): Array<AssociatedMediaInstance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociatedMediaInstance> = Creator()
    }
}
