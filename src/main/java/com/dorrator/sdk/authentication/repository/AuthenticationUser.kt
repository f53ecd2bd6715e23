package com.dorrator.sdk.authentication.repository

import com.dorrator.sdk.authentication.AuthenticationType

/**
 * The User entity for this module.
 *
 * @param email the email for this Credential.
 * @param secret the secret they use to authenticate.
 * @param authenticationType the type of authentication they use.
 * @param accountId the Client Account ID that the user belongs to.
 * @param location the user's location.
 */
data class AuthenticationUser(
        val email: String,
        val secret: String,
        val authenticationType: AuthenticationType,
        val accountId: Int,
        val location: String?
)
