/*
 * Gson-mapped response body holding the account list under the "accounts" key.
 */
package com.dorrator.sdk.clientaccount.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.clientaccount.entity.ClientAccount

internal data class ClientAccountsResponse(
        @SerializedName("accounts") val accounts: List<ClientAccount>
)
