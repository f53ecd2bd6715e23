// Part of the stand-in for the app's REST backend: live streams (schedule by date range, detail,
// status) and each user's live stream registrations (list, register, update attendance, cancel).
package com.dorrator.stub.api

import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Access types on the wire, by the name the client uses for them in queries. */
private val accessTypes = mapOf("SVOD" to "SVOD", "TVOD" to "TVOD", "SUBSCRIPTION_TVOD" to "AssociatedProduct TVOD")

fun liveRoutes(api: ApiStandIn, c: Content) {
    fun metadata() = JsonObject().apply { addProperty("live_svod_cap", c.liveSvodCap) }

    fun stream(id: Long) = c.media(id)?.takeIf { c.isLive(it) }

    fun registration(userId: Long, mediaId: Long) =
        c.registrations.firstOrNull { it["user_id"].asLong == userId && it["media_id"].asLong == mediaId }

    fun own(call: Call) = c.registrations.firstOrNull { it["id"].asLong == call.param(0) && it["user_id"].asLong == call.userId }

    fun envelope(registration: JsonObject) = JsonObject().apply { add("live_stream_registration", registration) }

    // a date of the range; one without an offset is in the range's time zone
    fun instant(text: String, zone: ZoneId): Instant =
        when (val date = DateTimeFormatter.ISO_DATE_TIME.parseBest(text, OffsetDateTime::from, LocalDateTime::from)) {
            is OffsetDateTime -> date.toInstant()
            else -> (date as LocalDateTime).atZone(zone).toInstant()
        }

    // streams that overlap the range, earliest first
    api.serve("GET", "api/apps/v3/live_streams", c) { call ->
        val zone = call.query["date_timezone"]?.let { ZoneId.of(it) } ?: ZoneOffset.UTC
        val from = call.query["date_from"]?.let { instant(it, zone) }
        val to = call.query["date_to"]?.let { instant(it, zone) }
        val streams = c.live.filter {
            val (startsAt, endsAt) = c.liveTimes(it)
            (from == null || endsAt.isAfter(from)) && (to == null || !startsAt.isAfter(to)) &&
                (call.query["registered"] != "true" || registration(call.userId, it["resource_id"].asLong) != null)
        }.sortedBy { c.liveTimes(it).first }
        val associations = call.query["includes"].orEmpty().split(",").any { it.trim() == "associations" }
        val (items, _) = page(streams, call, perPage = maxOf(1, streams.size))
        ok(JsonObject().apply {
            add("media", array(items.map { stream ->
                c.mediaJson(stream, call.userId).apply { if (!associations) { remove("associated_media"); remove("associated_products") } }
            }))
            add("metadata", metadata())
        })
    }

    api.serve("GET", "api/apps/v3/live_streams/{id}", c) { call ->
        val stream = stream(call.param(0)) ?: return@serve error(404, "No such live stream")
        ok(JsonObject().apply { add("media", c.mediaJson(stream, call.userId)); add("metadata", metadata()) })
    }

    api.serve("GET", "api/apps/v3/live_streams/{id}/status", c) { call ->
        val stream = stream(call.param(0)) ?: return@serve error(404, "No such live stream")
        ok(JsonObject().apply {
            add("media", JsonObject().apply {
                add("resource_id", stream["resource_id"])
                addProperty("stream_status", c.streamStatus(stream))
                addProperty("live_participating_count", c.participating(stream["resource_id"].asLong))
            })
        })
    }

    // the signed-in user's registrations
    api.serve("GET", "api/apps/v3/live_stream_registrations", c) { call ->
        val mediaId = call.query["media_id"]?.toLong()
        val accessType = call.query["access_type"]?.let { accessTypes[it] ?: it }
        val participating = call.query["participating"]?.toBoolean()
        val registrations = c.registrations.filter {
            it["user_id"].asLong == call.userId && (mediaId == null || it["media_id"].asLong == mediaId) &&
                (accessType == null || it["access_type"].asString == accessType) &&
                (participating == null || participating == !it["attended_at"].isJsonNull)
        }
        val (items, _) = page(registrations, call, pageKey = "page", perPage = 1000)
        ok(JsonObject().apply { add("live_stream_registrations", array(items)) })
    }

    api.serve("POST", "api/apps/v3/live_stream_registrations", c) { call ->
        val body = call.body!!.asJsonObject
        val stream = body["media_id"]?.asLong?.let { stream(it) } ?: return@serve error(404, "No such live stream")
        val mediaId = stream["resource_id"].asLong
        val accessType = body["access_type"]?.takeUnless { it.isJsonNull }?.asString ?: "SVOD"
        when {
            accessType !in accessTypes.values -> return@serve error(422, "Unknown access type")
            registration(call.userId, mediaId) != null -> return@serve error(422, "Already registered for this live stream")
            c.streamStatus(stream) == "ended" -> return@serve error(422, "The live stream has ended")
            accessType == "SVOD" && c.registrations.count { it["media_id"].asLong == mediaId && it["access_type"].asString == "SVOD" } >= c.liveSvodCap ->
                return@serve error(422, "The class is full")
        }
        val now = iso(Instant.now())
        val registration = JsonObject().apply {
            addProperty("id", c.nextRegistrationId())
            addProperty("access_type", accessType)
            addProperty("attended_at", null as String?)
            addProperty("progress_at", null as String?)
            addProperty("media_id", mediaId)
            addProperty("user_id", call.userId)
            addProperty("waiting_for_on_air", false)
            addProperty("created_at", now)
            addProperty("updated_at", now)
        }
        c.registrations.add(registration)
        ok(envelope(registration))
    }

    api.serve("PATCH", "api/apps/v3/live_stream_registrations/{id}", c) { call ->
        val registration = own(call) ?: return@serve error(404, "No such registration")
        val body = call.body!!.asJsonObject
        listOf("attended_at", "progress_at").filter { body.has(it) }.forEach { registration.addProperty(it, clientDate(body[it])) }
        body["waiting_for_on_air"]?.let { registration.add("waiting_for_on_air", it) }
        registration.addProperty("updated_at", iso(Instant.now()))
        ok(envelope(registration))
    }

    api.serve("DELETE", "api/apps/v3/live_stream_registrations/{id}", c) { call ->
        val registration = own(call) ?: return@serve error(404, "No such registration")
        c.registrations.remove(registration)
        ok(envelope(registration))
    }
}
