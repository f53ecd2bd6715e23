/*
 * Implements the repository by forwarding each call to AuthenticationApi and converting the
 * response with toIVResult. authenticate picks the endpoint from the user's authenticationType.
 * Both credential paths send the PASSWORD grant value, and only the password path passes location.
 */
package com.dorrator.sdk.authentication.repository

import com.dorrator.sdk.IVResult
import com.dorrator.sdk.authentication.AuthenticationInfo
import com.dorrator.sdk.authentication.AuthenticationType
import com.dorrator.sdk.authentication.ForgotPasswordBody
import com.dorrator.sdk.authentication.ForgotPasswordResponse
import com.dorrator.sdk.authentication.api.AuthenticationApi
import com.dorrator.sdk.utils.toIVResult

internal class AuthenticationRepositoryImpl(
    private val api: AuthenticationApi
) : AuthenticationRepository {

    override suspend fun authenticate(user: AuthenticationUser): IVResult<AuthenticationInfo> {
        // The when has no else branch, so a new AuthenticationType value will not compile until it
        // gets its own branch here.
        return when(user.authenticationType) {
            AuthenticationType.PASSWORD -> authenticateWithPassword(user.email, user.secret, user.accountId, user.location)
            AuthenticationType.PIN -> authenticateWithPin(user.email, user.secret, user.accountId)
        }
    }

    private suspend fun authenticateWithPassword(email: String, password: String, accountId: Int, location: String?): IVResult<AuthenticationInfo> {
        return api.authenticateWithPassword(GrantType.PASSWORD.value, email, password, accountId, location).toIVResult()
    }

    private suspend fun authenticateWithPin(email: String, pin: String, accountId: Int): IVResult<AuthenticationInfo> {
        // The PIN goes in the secret slot and is sent with the same PASSWORD grant value as a
        // password login.
        return api.authenticateWithPin(GrantType.PASSWORD.value, email, pin, accountId).toIVResult()
    }

    override suspend fun refreshToken(refreshToken: String): IVResult<AuthenticationInfo> {
        // Exchanges the stored refresh token using the REFRESH_TOKEN grant value.
        return api.refreshToken(GrantType.REFRESH_TOKEN.value, refreshToken).toIVResult()
    }

    override suspend fun forgotPassword(user: ForgotPasswordBody): IVResult<ForgotPasswordResponse?> {
        return api.forgotPassword(user).toIVResult()
    }
}
