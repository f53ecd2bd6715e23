// Part of the stand-in for the app's REST backend: the content it serves (media, live streams,
// products, categories, filters) from the data files it ships, what each user writes to it while
// it runs (favourites, viewing, playlists, live stream registrations), and the JSON built from both.
//
// The data files hold the API's shapes plus a few keys the stand-in reads and never sends:
// age_days (created_at is that many days before the start), filter_ids (a media's filters),
// starts_in_minutes (a live stream's start relative to the start), media_ids (a product's media)
// and items (a category's media and products).
package com.dorrator.stub.api

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date

class Content(api: ApiStandIn) {
    private val store = api.store
    val base = api.url.removeSuffix("/")

    /** The moment the relative dates of the data files count from. */
    val start: Instant = Instant.now().truncatedTo(ChronoUnit.MINUTES)

    private val liveData = store.data("live_streams").asJsonObject
    val liveSvodCap: Long = liveData["live_svod_cap"].asLong
    val library: List<JsonObject> = load("media")
    val live: List<JsonObject> = liveData["streams"].asJsonArray.map { dated(it.asJsonObject) }
    val allMedia = library + live
    val products: List<JsonObject> = load("products")
    val categories: List<JsonObject> = store.data("categories").asJsonArray.map { it.asJsonObject }
    val filterGroups: JsonArray = store.data("filters").asJsonArray
    val lists: JsonObject = store.data("lists").asJsonObject

    /** Per user: favourites, newest first, as {"item_type", "item_id", "favorited_on"}. */
    val favorites = mutableMapOf<Long, MutableList<JsonObject>>()

    /** Per user: the viewing_info of each media viewed, in the order last viewed (most recent last). */
    val viewed = mutableMapOf<Long, LinkedHashMap<Long, JsonObject>>()

    /** Per user: playlists as {"id", "title", "description", "image_url", "archived_at", "media_ids"}. */
    val playlists = mutableMapOf<Long, MutableList<JsonObject>>()

    /** Live stream registrations of all users, in the API's shape. */
    val registrations = mutableListOf<JsonObject>()
    private var lastPlaylistId = 0L
    private var lastRegistrationId = 0L

    fun nextPlaylistId() = ++lastPlaylistId
    fun nextRegistrationId() = ++lastRegistrationId

    private fun load(name: String) = store.data(name).asJsonArray.map { dated(it.asJsonObject) }

    private fun dated(item: JsonObject) = item.apply {
        addProperty("created_at", start.epochSecond - remove("age_days").asLong * 86400)
    }

    fun media(id: Long): JsonObject? = allMedia.firstOrNull { it["resource_id"].asLong == id }
    fun product(id: Long): JsonObject? = products.firstOrNull { it["product_id"].asLong == id }
    fun productMedia(product: JsonObject) = product["media_ids"].asJsonArray.mapNotNull { media(it.asLong) }
    fun isLive(media: JsonObject) = media["live"]?.asBoolean == true

    fun favorite(userId: Long, type: String, id: Long): JsonObject? =
        favorites[userId]?.firstOrNull { it["item_type"].asString == type && it["item_id"].asLong == id }

    /** The media as the signed-in user sees it: own favourite flag, viewing and live registration. */
    fun mediaJson(media: JsonObject, userId: Long): JsonObject = media.deepCopy().apply {
        remove("filter_ids")
        val id = get("resource_id").asLong
        val info = viewed[userId]?.get(id)
        addProperty("favorite", favorite(userId, "media", id) != null)
        addProperty("recently_viewed", info != null)
        add("viewing_info", info?.deepCopy() ?: JsonNull.INSTANCE)
        remove("starts_in_minutes")?.let { liveFields(this, media, userId) }
    }

    private fun liveFields(json: JsonObject, media: JsonObject, userId: Long) {
        val (startsAt, endsAt) = liveTimes(media)
        val status = streamStatus(media)
        json["stream_info"].asJsonObject.apply {
            addProperty("starts_at", iso(startsAt))
            addProperty("ends_at", iso(endsAt))
            addProperty("stream_status", status)
        }
        json["ext_data"].asJsonObject.apply {
            addProperty("live_starts_at", iso(startsAt))
            addProperty("live_ends_at", iso(endsAt))
            addProperty("live_ended_at", if (status == "ended") iso(endsAt) else null)
        }
        val id = media["resource_id"].asLong
        val registered = registrations.filter { it["media_id"].asLong == id }
        json.addProperty("live_stream_registration_id", registered.firstOrNull { it["user_id"].asLong == userId }?.get("id")?.asLong)
        json.addProperty("live_registration_count", registered.size)
        json.addProperty("live_svod_count", registered.count { it["access_type"].asString == "SVOD" })
        json.addProperty("live_participating_count", participating(id))
    }

    fun liveTimes(media: JsonObject): Pair<Instant, Instant> {
        val startsAt = start.plus(media["starts_in_minutes"].asLong, ChronoUnit.MINUTES)
        return startsAt to startsAt.plus(media["ext_data"].asJsonObject["live_duration_minutes"].asLong, ChronoUnit.MINUTES)
    }

    fun streamStatus(media: JsonObject): String {
        val (startsAt, endsAt) = liveTimes(media)
        val now = Instant.now()
        return if (now.isBefore(startsAt)) "scheduled" else if (now.isBefore(endsAt)) "on_air" else "ended"
    }

    /** Registrations for the stream whose user has attended it. */
    fun participating(mediaId: Long) =
        registrations.count { it["media_id"].asLong == mediaId && !it["attended_at"].isJsonNull }

    /** The product as the signed-in user sees it, with its media and their count and length. */
    fun productJson(product: JsonObject, userId: Long): JsonObject = product.deepCopy().apply {
        remove("media_ids")
        val media = productMedia(product)
        add("media", array(media.map { mediaJson(it, userId) }))
        addProperty("media_count", media.size)
        addProperty("media_duration", media.sumOf { it["duration"]?.asInt ?: 0 })
        val favorite = favorite(userId, "product", get("product_id").asLong)
        addProperty("favorite", favorite != null)
        add("favorite_info", favorite?.let { JsonObject().apply { add("favorited_on", it["favorited_on"]) } } ?: JsonNull.INSTANCE)
    }

    /** The media the user has viewed, most recently viewed first. */
    fun viewedMedia(userId: Long) = viewed[userId].orEmpty().keys.reversed().mapNotNull { media(it) }

    /** A media list answer: one page of the media as the user sees them, with its page_info. */
    fun mediaList(media: List<JsonObject>, call: Call, perPage: Int = 20): JsonObject {
        val (items, info) = page(media, call, perPage = perPage)
        return JsonObject().apply {
            add("media", array(items.map { mediaJson(it, call.userId) }))
            add("page_info", info)
        }
    }

    /** A product list answer; its page info is named pageInfo, unlike every other list's. */
    fun productList(products: List<JsonObject>, call: Call, perPage: Int = 20): JsonObject {
        val (items, info) = page(products, call, perPage = perPage)
        return JsonObject().apply {
            add("products", array(items.map { productJson(it, call.userId) }))
            add("pageInfo", info)
        }
    }
}

fun message(text: String) = JsonObject().apply { addProperty("message", text) }

/** Registers a route whose handler runs under the content's lock, so concurrent calls see one state. */
fun ApiStandIn.serve(method: String, path: String, content: Content, handler: (Call) -> Reply) =
    route(method, path) { call -> synchronized(content) { handler(call) } }

/** One page of [items] as the API pages lists (page_number or [pageKey], per_page), and its page_info. */
fun <T> page(items: List<T>, call: Call, pageKey: String = "page_number", perPage: Int = 20): Pair<List<T>, JsonObject> {
    val size = call.query["per_page"]?.toIntOrNull()?.coerceAtLeast(1) ?: perPage
    val number = call.query[pageKey]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    val pages = maxOf(1, (items.size + size - 1) / size)
    val info = JsonObject().apply {
        addProperty("total_items", items.size)
        addProperty("total_pages", pages)
        addProperty("first_page", number == 1)
        addProperty("last_page", number >= pages)
        addProperty("previous_page", if (number > 1) number - 1 else null)
        addProperty("next_page", if (number < pages) number + 1 else null)
        addProperty("out_of_bounds", number > pages)
    }
    return items.drop(((number - 1).toLong() * size).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()).take(size) to info
}

fun array(items: Iterable<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

fun iso(instant: Instant): String = instant.truncatedTo(ChronoUnit.SECONDS).toString()

/** A date the client sent: its Gson writes dates in its default style, which Gson reads back. */
fun clientDate(json: JsonElement?): String? =
    json?.takeUnless { it.isJsonNull }?.let { iso(ApiStandIn.gson.fromJson(it, Date::class.java).toInstant()) }
