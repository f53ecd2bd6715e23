/*
 * Client account stored as a Room row and passed as a Parcelable, with logo fields flattened into
 * prefixed account columns.
 */
package com.dorrator.sdk.clientaccount.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrator.sdk.base.entity.Image
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "account")
data class ClientAccount(
    @PrimaryKey var id: Int,
    @ColumnInfo(name = "name") var name: String?,
    @Embedded(prefix = "logo") var logo: Image?) : Parcelable {

    /**
     * Yields the name alone, so a null name prints as an empty string.
     */
    override fun toString(): String {
        return name.orEmpty()
    }
}
