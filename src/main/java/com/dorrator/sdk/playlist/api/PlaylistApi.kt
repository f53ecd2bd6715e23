/*
 * Declares the playlist REST calls under api/apps/v3/playlists for Retrofit to implement. Create
 * (POST) and postPlaylist (PUT by id) both send a whole Playlist wrapped in PostPlaylistRequest
 * and get a Playlist back. Adding media covers several playlists in one body, while removal and
 * reordering name a single playlist in the path. Delete, add, remove and reorder return a raw
 * ResponseBody and leave any reading of it to the caller.
 */
package com.dorrator.sdk.playlist.api

import com.dorrator.sdk.playlist.Playlist
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every call is a suspend function returning Response, so HTTP error statuses come back as values
 * rather than as exceptions.
 */
internal interface PlaylistApi {

    // GET PLAYLISTS

    @GET("api/apps/v3/playlists")
    suspend fun getPlaylists(): Response<PlaylistListResponse>

    // CREATE PLAYLIST

    @POST("api/apps/v3/playlists")
    suspend fun createPlaylist(
        @Body body: PostPlaylistRequest
    ): Response<Playlist>

    // POST PLAYLIST

    @PUT("api/apps/v3/playlists/{id}")
    suspend fun postPlaylist(
        @Path("id") id: Long,
        @Body body: PostPlaylistRequest
    ): Response<Playlist>

    // DELETE PLAYLIST

    @DELETE("api/apps/v3/playlists/{id}")
    suspend fun deletePlaylist(
        @Path("id") id: Long
    ): Response<ResponseBody>

    // ADD MEDIA TO PLAYLIST

    @POST("api/apps/v3/playlists/add_media")
    suspend fun addPlaylistMedia(
        @Body body: AddToPlaylistRequest
    ): Response<ResponseBody>

    // REMOVE MEDIA FROM PLAYLIST

    @POST("api/apps/v3/playlists/{id}/remove_media")
    suspend fun removePlaylistMedia(
        @Path("id") id: Long,
        @Body removeMediaItemsRequest: RemoveMediaItemsRequest
    ): Response<ResponseBody>

    // UPDATE PLAYLIST ORDER

    @PUT("api/apps/v3/playlists/{id}/media_items_order")
    suspend fun updatePlaylistOrder(
        @Path("id") id: Long,
        @Body playlist: UpdatePlaylistRequest
    ): Response<ResponseBody>

    // GET PLAYLIST DETAILS

    @GET("api/apps/v3/playlists/{id}")
    suspend fun getPlaylistDetail(
        @Path("id") id: Long
    ): Response<Playlist>
}
