/*
 * A favorite is a Room row in the favorites table, read from the API through Gson names and
 * Parcelable for passing around. resourceId is the primary key. The companion builds rows from
 * local media and products, so the table can mirror what those repositories mark as favorite.
 */
package com.dorrator.sdk.favorites.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "favorites")
data class Favorite(

    @PrimaryKey
    @SerializedName("resource_id") val resourceId: Long = -1,
    @SerializedName("product_id") var productId: Long = -1,
    @SerializedName("item_type") var itemType: String? = null,
    var isRecommended: Boolean? = null

): Parcelable {
    companion object {
        /**
         * A media favorite uses the media's resourceId as its key, while productId stays -1 and
         * isRecommended stays null.
         */
        fun fromMedia(media: Media): Favorite {
            return Favorite(
                media.resourceId,
                itemType = ItemType.MEDIA.value
            )
        }

        /**
         * resourceId takes the productId as the primary key, so each product favorite is stored
         * under its own key.
         */
        fun fromProduct(product: Product): Favorite {
            return Favorite(
                resourceId = product.productId,
                productId = product.productId,
                itemType = ItemType.PRODUCT.value
            )
        }
    }
}
