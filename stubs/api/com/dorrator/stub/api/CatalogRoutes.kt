// Part of the stand-in for the app's REST backend: products (detail with their media, related),
// the category tree with each category's media and products, the filter groups, and each user's
// favourites.
package com.dorrator.stub.api

import com.google.gson.JsonObject
import java.time.Instant

fun catalogRoutes(api: ApiStandIn, c: Content) {
    api.serve("GET", "api/apps/v3/products/{id}", c) { call ->
        val product = c.product(call.param(0)) ?: return@serve error(404, "No such product")
        val (media, info) = page(c.productMedia(product), call, perPage = 100)
        ok(JsonObject().apply {
            add("product", c.productJson(product, call.userId))
            add("media", JsonObject().apply { add("objects", array(media.map { c.mediaJson(it, call.userId) })) })
            add("page_info", info)
        })
    }

    // products that share media with this one
    api.serve("GET", "api/apps/v3/products/{id}/related", c) { call ->
        val product = c.product(call.param(0)) ?: return@serve error(404, "No such product")
        val media = product["media_ids"].asJsonArray.map { it.asLong }.toSet()
        ok(c.productList(c.products.filter { it !== product && it["media_ids"].asJsonArray.any { m -> m.asLong in media } }, call))
    }

    fun flatten(categories: List<JsonObject>): List<JsonObject> =
        categories.flatMap { listOf(it) + flatten(it["children"].asJsonArray.map { child -> child.asJsonObject }) }

    fun category(call: Call) = flatten(c.categories).firstOrNull { it["id"].asLong == call.param(0) }

    fun categoryJson(category: JsonObject): JsonObject = category.deepCopy().apply {
        remove("items")
        add("children", array(category["children"].asJsonArray.map { categoryJson(it.asJsonObject) }))
    }

    // one page of the category's media and products as flat items
    fun categorized(category: JsonObject, call: Call): JsonObject {
        val (refs, info) = page(category["items"]?.asJsonArray?.map { it.asJsonObject }.orEmpty(), call, perPage = 1000)
        val items = refs.mapNotNull { ref ->
            val id = ref["id"].asLong
            if (ref["item_type"].asString == "media") c.media(id)?.let { c.mediaJson(it, call.userId) }
            else c.product(id)?.let { c.productJson(it, call.userId).apply { addProperty("resource_id", id); addProperty("item_type", "product") } }
        }
        return JsonObject().apply { add("page_info", info); add("items", array(items)) }
    }

    api.serve("GET", "api/apps/v3/categories", c) { _ ->
        ok(JsonObject().apply { add("categories", array(c.categories.map { categoryJson(it) })) })
    }

    api.serve("GET", "api/apps/v3/categories/{id}", c) { call ->
        val category = category(call) ?: return@serve error(404, "No such category")
        ok(categoryJson(category).apply { add("categorized", categorized(category, call)) })
    }

    api.serve("GET", "api/apps/v3/categories/{id}/items", c) { call ->
        category(call)?.let { ok(categorized(it, call)) } ?: error(404, "No such category")
    }

    api.serve("GET", "api/apps/v3/filters", c) { _ -> ok(JsonObject().apply { add("filter_groups", c.filterGroups) }) }

    api.serve("GET", "api/apps/v3/favorites", c) { call ->
        val (favorites, info) = page(c.favorites[call.userId].orEmpty(), call)
        ok(JsonObject().apply {
            add("items", array(favorites.map {
                val type = it["item_type"].asString
                JsonObject().apply { add(if (type == "media") "resource_id" else "product_id", it["item_id"]); addProperty("item_type", type) }
            }))
            add("page_info", info)
        })
    }

    // the favourite a request body names, if that media or product exists
    fun item(call: Call): Pair<String, Long>? {
        val body = call.body?.asJsonObject ?: return null
        val type = body["item_type"]?.asString
        val id = body["item_id"]?.asLong ?: return null
        val exists = if (type == "media") c.media(id) != null else type == "product" && c.product(id) != null
        return if (exists) type!! to id else null
    }

    api.serve("POST", "api/apps/v3/favorites", c) { call ->
        val (type, id) = item(call) ?: return@serve error(404, "No such media or product")
        if (c.favorite(call.userId, type, id) == null) {
            c.favorites.getOrPut(call.userId) { mutableListOf() }.add(0, JsonObject().apply {
                addProperty("item_type", type)
                addProperty("item_id", id)
                addProperty("favorited_on", iso(Instant.now()))
            })
        }
        ok(message("Added to favorites"))
    }

    api.serve("DELETE", "api/apps/v3/favorites", c) { call ->
        val (type, id) = item(call) ?: return@serve error(404, "No such media or product")
        c.favorites[call.userId]?.remove(c.favorite(call.userId, type, id))
        ok(message("Removed from favorites"))
    }
}
