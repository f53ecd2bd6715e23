/*
 * Holds a device's last-viewed date, viewed duration and progress percent, which Gson names for
 * JSON and Parcelable passes between Android components.
 */
package com.dorrator.sdk.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserDevice(@SerializedName("last_viewed") val lastViewed: Date?,
                      @SerializedName("duration_viewed") val durationViewed: Int?,
                      @SerializedName("progress_percent") val progressPercent: Double?):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(lastViewed)
        // Each nullable number is written as a 0 or 1 presence flag, followed by its value only
        // when present.
        if (durationViewed == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(durationViewed);
        }
        if (progressPercent == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(progressPercent);
        }
    }

    class Creator:Parcelable.Creator<UserDevice>{
        override fun createFromParcel(parcel: Parcel): UserDevice {
           // Reads in exactly the order writeToParcel writes: the date, then each flag and its
           // value when the flag is nonzero.
           return UserDevice(parcel.readSerializable() as Date?, if (parcel.readInt() != 0) parcel.readInt() else null, if (parcel.readInt() != 0) parcel.readDouble() else null)
        }

        override fun newArray(size: Int): Array<UserDevice?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserDevice> = Creator()
    }
}
