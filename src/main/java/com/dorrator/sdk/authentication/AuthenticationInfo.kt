package com.dorrator.sdk.authentication

import com.google.gson.annotations.SerializedName

/**
 * Helper class to hold authentication information once the user has authenticated
 * */
data class AuthenticationInfo(
  @SerializedName("access_token")
  var accessToken: String,
  @SerializedName("refresh_token")
  var refreshToken: String,
  @SerializedName("token_type")
  var tokenType: String,
  @SerializedName("expires_in")
  var expiresIn: Long = 0,
  @SerializedName("created_at")
  var createdAt: Long = 0
)
