/*
 * Wraps one optional Image read from the JSON key "banner_image", parcelable between Android
 * components.
 */
package com.dorrator.sdk.product.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.base.entity.Image
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannerImage (
    @SerializedName("banner_image")
    var bannerImage: Image?
): Parcelable
