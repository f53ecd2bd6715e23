/*
 * Wraps a ForgotPasswordUser so Gson serializes it under a "user" key.
 */
package com.dorrator.sdk.authentication

import com.google.gson.annotations.SerializedName

data class ForgotPasswordBody(@SerializedName("user") val user: ForgotPasswordUser)
