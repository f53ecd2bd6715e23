// Part of the stand-in for the app's REST backend: media (home lists, with the product lists that
// share their paths; detail, related, filtered), recently viewed and viewing history, search, and
// the redirects from media instance URLs to the files behind them.
package com.dorrator.stub.api

import com.google.gson.JsonObject
import java.time.Instant

fun mediaRoutes(api: ApiStandIn, c: Content) {
    api.serve("GET", "api/apps/v3/lists/{name}", c) { call ->
        val type = call.query["content_type"]
        if (type != "media" && type != "product") return@serve error(400, "content_type must be media or product")
        val items = when (val name = call.params[0]) {
            "featured", "popular" -> c.lists[name].asJsonObject[type].asJsonArray
                .mapNotNull { if (type == "media") c.media(it.asLong) else c.product(it.asLong) }
            "recent" -> (if (type == "media") c.library else c.products).sortedByDescending { it["created_at"].asLong }
            else -> return@serve error(404, "No such list")
        }
        ok(if (type == "media") c.mediaList(items, call, 100) else c.productList(items, call, 100))
    }

    api.serve("GET", "api/apps/v3/media", c) { call ->
        val ids = call.query["filters"].orEmpty().split(",").mapNotNull { it.trim().toLongOrNull() }.toSet()
        val media = if (ids.isEmpty()) c.library else c.library.filter { m -> m["filter_ids"].asJsonArray.any { it.asLong in ids } }
        ok(c.mediaList(media, call, 100))
    }

    api.serve("GET", "api/apps/v3/media/{id}", c) { call ->
        c.media(call.param(0))?.let { ok(c.mediaJson(it, call.userId)) } ?: error(404, "No such media")
    }

    api.serve("GET", "api/apps/v3/media/{id}/related", c) { call ->
        val media = c.media(call.param(0)) ?: return@serve error(404, "No such media")
        val filters = media["filter_ids"]?.asJsonArray?.map { it.asLong }.orEmpty().toSet()
        ok(c.mediaList(c.library.filter { it !== media && it["filter_ids"].asJsonArray.any { f -> f.asLong in filters } }, call))
    }

    api.serve("GET", "api/apps/v3/media/{id}/instances/{name}", c) { call ->
        val id = call.param(0)
        val name = call.params[1]
        val instance = c.media(id)?.let { instance(it, name) } ?: return@serve error(404, "No such instance")
        val file = if (instance["format"].asString == "hls") "hls/master.m3u8" else "$name.mp4"
        Reply(302, headers = mapOf("Location" to "${c.base}/files/media/$id/$file"))
    }

    api.serve("GET", "api/apps/v3/recent", c) { call -> ok(c.mediaList(c.viewedMedia(call.userId), call)) }

    api.serve("GET", "api/apps/v3/user/history", c) { call -> ok(c.mediaList(c.viewedMedia(call.userId), call, 21)) }

    api.serve("POST", "api/apps/v3/recent", c) { call ->
        val body = call.body!!.asJsonObject
        val id = body["item_id"]?.asLong ?: 0
        if (body["item_type"]?.asString != "media" || c.media(id) == null) return@serve error(404, "No such media")
        val metadata = body["metadata"]?.takeUnless { it.isJsonNull }?.asJsonObject ?: JsonObject()
        val info = JsonObject().apply {
            addProperty("last_viewed", clientDate(metadata["last_viewed"]) ?: iso(Instant.now()))
            addProperty("duration_viewed", metadata["duration_viewed"]?.takeUnless { it.isJsonNull }?.asInt ?: 0)
            addProperty("progress_percent", metadata["progress_percent"]?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0)
        }
        c.viewed.getOrPut(call.userId) { LinkedHashMap() }.apply { remove(id); put(id, info) }
        ok(c.mediaList(c.viewedMedia(call.userId), call).apply { addProperty("message", "Viewing recorded") })
    }

    api.serve("GET", "api/apps/v3/search", c) { call ->
        val term = call.query["search_query"].orEmpty().trim()
        val matches = { item: JsonObject ->
            listOf("title", "description").any { item[it]?.asString?.contains(term, ignoreCase = true) == true }
        }
        val (media, _) = page(c.library.filter(matches), call, perPage = 100)
        val (products, _) = page(c.products.filter(matches), call, perPage = 100)
        ok(JsonObject().apply {
            add("media", JsonObject().apply { add("results", array(media.map { c.mediaJson(it, call.userId) })) })
            add("products", JsonObject().apply { add("results", array(products.map { c.productJson(it, call.userId) })) })
        })
    }

    fileRoutes(api, c)
}
