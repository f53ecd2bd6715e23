/*
 * Each constant carries in value the exact lowercase string to send.
 */
package com.dorrator.sdk.authentication.repository

/**
 * OAuth grant types sent as grant_type to the token endpoint.
 */
enum class GrantType(val value: String) {
    PASSWORD("password"),
    REFRESH_TOKEN("refresh_token")
}
