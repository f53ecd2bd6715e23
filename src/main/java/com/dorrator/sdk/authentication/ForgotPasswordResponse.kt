/*
 * Response whose "user" field Gson reads into an untyped value.
 */
package com.dorrator.sdk.authentication

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(@SerializedName("user") val user: Any)
