/*
 * Declares the Retrofit endpoints for signing in and account recovery. Three form-encoded POSTs
 * share the same token path and differ only in the credential fields they send: password, PIN or
 * refresh token. The recovery call posts a serialized body instead. Each call returns the raw
 * Retrofit Response, so callers inspect the status and error body themselves.
 */
package com.dorrator.sdk.authentication.api

import com.dorrator.sdk.authentication.AuthenticationInfo
import com.dorrator.sdk.authentication.ForgotPasswordBody
import com.dorrator.sdk.authentication.ForgotPasswordResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface AuthenticationApi {

    /**
     * Retrofit leaves out a form field whose value is null, so location is sent only when a caller
     * passes one.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun authenticateWithPassword(
            @Field("grant_type") grantType: String,
            @Field("email") email: String,
            @Field("password") password: String,
            @Field("account_id") accountId: Int,
            @Field("location") location: String? = null
    ): Response<AuthenticationInfo>

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun authenticateWithPin(
            @Field("grant_type") grantType: String,
            @Field("email") email: String,
            @Field("pin") pin: String,
            @Field("account_id") accountId: Int
    ): Response<AuthenticationInfo>

    /**
     * The caller supplies grantType, and the server picks the flow from it.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun refreshToken(
            @Field("grant_type") grantType: String,
            @Field("refresh_token") refreshToken: String
    ): Response<AuthenticationInfo>

    /**
     * The body type is nullable, so a success with an empty body gives a null body.
     */
    @POST("api/apps/v3/password")
    suspend fun forgotPassword(
            @Body body: ForgotPasswordBody
    ): Response<ForgotPasswordResponse?>
}
