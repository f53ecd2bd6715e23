/*
 * Nullable, mutable user profile fields mapped from the JSON user object and stored as embedded
 * columns of User, with their own config embedded under a config_ prefix.
 */
package com.dorrator.sdk.user.entity

import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.config.Config

data class UserDetails(
    @SerializedName("id")
    var userId: Int?,
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("last_name")
    var lastName: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("company")
    var company: String?,
    @SerializedName("account_id")
    var accountId: Int?,
    @SerializedName("account_name")
    var accountName: String?,
    @SerializedName("disabled")
    var disabled: Boolean?,
    @SerializedName("disable_streaming")
    var disableStreaming: Boolean?,
    @SerializedName("disable_downloads")
    var disableDownloads: Boolean?,
    @SerializedName("isTvod")
    var isTvod: Boolean?,
    @SerializedName("isSvod")
    var isSvod: Boolean?,
    @Embedded(prefix = "config_")
    @SerializedName("config")
    var config: Config?,

    ) {
    /**
     * Builds the name from company, email and account id, stores it in accountName and returns it;
     * company A, email a@b and accountId 7 give A - a@b (7).
     */
    fun generateAccountName(): String {
        accountName = "$company - $email ($accountId)"
        return accountName!!
    }

}
