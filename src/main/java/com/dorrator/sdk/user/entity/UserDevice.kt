/*
 * Carries one device record between JSON, with field names given by Gson annotations, and Android
 * parcels. writeToParcel and CREATOR.createFromParcel must use the same field order: a presence
 * flag and a value for each nullable number or boolean, then the six strings in declaration order.
 */
package com.dorrator.sdk.user.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserDevice (
  @SerializedName("id") var id: Int?,
  @SerializedName("notifications_enabled") var notificationsEnabled: Boolean?,
  @SerializedName("notification_device_token") var notificationDeviceToken: String?,
  @SerializedName("device_type") var deviceType: String?,
  @SerializedName("device_sub_type") var deviceSubType: String?,
  @SerializedName("os_version") var osVersion: String?,
  @SerializedName("uuid") var uuid: String?,
  @SerializedName("model") val model: String?
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A null id is written as a lone 0 flag, so the reader takes a second int only after a nonzero
    // flag; for example, id 7 becomes ints 1, 7.
    if (id != null) {
      parcel.writeInt(1)
      parcel.writeInt(id!!)
    } else {
      parcel.writeInt(0)
    }
    if (notificationsEnabled != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (notificationsEnabled!!) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(notificationDeviceToken)
    parcel.writeString(deviceType)
    parcel.writeString(deviceSubType)
    parcel.writeString(osVersion)
    parcel.writeString(uuid)
    parcel.writeString(model)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UserDevice> {
    override fun createFromParcel(parcel: Parcel): UserDevice {
      // Reads in exactly the order writeToParcel wrote, and any nonzero stored int comes back as
      // true.
      return UserDevice(
          if (parcel.readInt() != 0) parcel.readInt() else null,
          if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<UserDevice?> {
      return arrayOfNulls(size)
    }
  }
}
