/*
 * Retrofit suspend endpoints for the user and their devices; each returns the raw Response, so
 * callers check status and body themselves.
 */
package com.dorrator.sdk.user.api

import com.dorrator.sdk.user.entity.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    /**
     * Retrofit leaves the timestamp query out when it is null.
     */
    @GET("api/apps/v3/user")
    suspend fun getUser(@Query("timestamp") fromTimeStamp: Long?): Response<User>

    /**
     * Same endpoint, sending the given string as the Authorization header.
     */
    @GET("api/apps/v3/user")
    suspend fun getUser(
        @Header("Authorization") bearerToken: String,
        @Query("timestamp") fromTimeStamp: Long?
    ): Response<User>

    @GET("api/apps/v3/user/devices")
    suspend fun getUserDevices(): Response<MultipleDeviceResponse>

    @POST("api/apps/v3/user/devices")
    suspend fun createUserDevice(@Body body: DeviceTokenRequest): Response<SingleDeviceResponse>
    /**
     * Creating posts to the device collection; this call patches the device at the given id with
     * the same request body.
     */
    @PATCH("api/apps/v3/user/devices/{deviceId}")
    suspend fun updateUserDevice(@Path("deviceId") id:Int?, @Body body:DeviceTokenRequest): Response<SingleDeviceResponse>
}
