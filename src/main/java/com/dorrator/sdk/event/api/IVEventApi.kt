/*
 * Declares the suspend Retrofit call that posts a batch of events.
 */
package com.dorrator.sdk.event.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface IVEventApi {
    @POST("v2/events")
    suspend fun postEvents(@Body body: IVEventRequest): Response<Void?>
}
