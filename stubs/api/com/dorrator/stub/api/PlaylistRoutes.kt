// Part of the stand-in for the app's REST backend: each user's playlists (list, create, get,
// update, delete, add and remove media, reorder).
package com.dorrator.stub.api

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Registers routes that keep each user's playlists in c.playlists under the caller's user id;
 * every lookup by id searches only that list. A stored playlist holds media ids; responses go
 * through playlistJson, which copies it and adds, in stored order, the non-null media c.media
 * returns for them. Create, update, remove and reorder rebuild the id list through mediaIds,
 * dropping duplicates and ids c.media returns null for; add_media appends an id unless present.
 */
fun playlistRoutes(api: ApiStandIn, c: Content) {
    fun own(call: Call, id: Long = call.param(0)) = c.playlists[call.userId]?.firstOrNull { it["id"].asLong == id }

    // the playlist with its media in order
    fun playlistJson(playlist: JsonObject, userId: Long) = playlist.deepCopy().apply {
        val media = playlist["media_ids"].asJsonArray.mapNotNull { c.media(it.asLong) }
        add("items", JsonObject().apply { add("media", array(media.map { c.mediaJson(it, userId) })) })
    }

    fun mediaIds(ids: List<Long>) = array(ids.distinct().filter { c.media(it) != null }.map { JsonPrimitive(it) })

    fun ids(json: JsonArray?) = json?.map { it.asLong }.orEmpty()

    // title, description and, when given, the media of a playlist the client sent
    fun update(playlist: JsonObject, sent: JsonObject) {
        listOf("title", "description").filter { sent.has(it) }.forEach { playlist.add(it, sent[it]) }
        sent["media_ids"]?.takeUnless { it.isJsonNull }?.let { playlist.add("media_ids", mediaIds(ids(it.asJsonArray))) }
    }

    api.serve("GET", "api/apps/v3/playlists", c) { call ->
        ok(JsonObject().apply { add("playlists", array(c.playlists[call.userId].orEmpty().map { playlistJson(it, call.userId) })) })
    }

    api.serve("POST", "api/apps/v3/playlists", c) { call ->
        val sent = call.body?.asJsonObject?.get("playlist")?.asJsonObject ?: return@serve error(400, "No playlist")
        if (sent["title"]?.takeUnless { it.isJsonNull }?.asString.isNullOrBlank()) return@serve error(422, "A playlist needs a title")
        val id = c.nextPlaylistId()
        val playlist = JsonObject().apply {
            addProperty("id", id)
            addProperty("title", "")
            add("description", JsonNull.INSTANCE)
            addProperty("image_url", "//${c.base.substringAfter("://")}/files/playlist-$id.png")
            add("archived_at", JsonNull.INSTANCE)
            add("media_ids", JsonArray())
            update(this, sent)
        }
        c.playlists.getOrPut(call.userId) { mutableListOf() }.add(playlist)
        ok(playlistJson(playlist, call.userId))
    }

    api.serve("GET", "api/apps/v3/playlists/{id}", c) { call ->
        own(call)?.let { ok(playlistJson(it, call.userId)) } ?: error(404, "No such playlist")
    }

    api.serve("PUT", "api/apps/v3/playlists/{id}", c) { call ->
        val playlist = own(call) ?: return@serve error(404, "No such playlist")
        val sent = call.body?.asJsonObject?.get("playlist")?.asJsonObject ?: return@serve error(400, "No playlist")
        update(playlist, sent)
        ok(playlistJson(playlist, call.userId))
    }

    api.serve("DELETE", "api/apps/v3/playlists/{id}", c) { call ->
        val playlist = own(call) ?: return@serve error(404, "No such playlist")
        c.playlists[call.userId]?.remove(playlist)
        ok(message("Playlist deleted"))
    }

    api.serve("POST", "api/apps/v3/playlists/add_media", c) { call ->
        val body = call.body!!.asJsonObject
        val mediaId = body["media_id"].asLong
        if (c.media(mediaId) == null) return@serve error(404, "No such media")
        val playlists = ids(body["playlist_ids"]?.asJsonArray).map { own(call, it) ?: return@serve error(404, "No such playlist: $it") }
        playlists.forEach { playlist ->
            val media = playlist["media_ids"].asJsonArray
            if (media.none { it.asLong == mediaId }) media.add(mediaId)
        }
        ok(message("Media added"))
    }

    api.serve("POST", "api/apps/v3/playlists/{id}/remove_media", c) { call ->
        val playlist = own(call) ?: return@serve error(404, "No such playlist")
        val removed = ids(call.body?.asJsonObject?.get("media_ids")?.asJsonArray).toSet()
        playlist.add("media_ids", mediaIds(ids(playlist["media_ids"].asJsonArray).filter { it !in removed }))
        ok(playlistJson(playlist, call.userId))
    }

    // the ids sent come first in their order, the playlist's other media keep theirs after them
    api.serve("PUT", "api/apps/v3/playlists/{id}/media_items_order", c) { call ->
        val playlist = own(call) ?: return@serve error(404, "No such playlist")
        val order = ids(call.body?.asJsonObject?.get("playlist")?.asJsonObject?.get("media_item_ids")?.asJsonArray)
        val current = ids(playlist["media_ids"].asJsonArray)
        playlist.add("media_ids", mediaIds(order.filter { it in current } + current.filter { it !in order }))
        ok(playlistJson(playlist, call.userId))
    }
}
