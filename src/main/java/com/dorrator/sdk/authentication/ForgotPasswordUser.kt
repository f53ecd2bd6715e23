/*
 * Email, merchant id and nullable location, serialized under snake_case keys as the user inside
 * ForgotPasswordBody.
 */
package com.dorrator.sdk.authentication

import com.google.gson.annotations.SerializedName

data class ForgotPasswordUser(
  @SerializedName("email") val email: String,
  @SerializedName("merchant_id") val merchant_id: Int,
  @SerializedName("location") val location: String?)
