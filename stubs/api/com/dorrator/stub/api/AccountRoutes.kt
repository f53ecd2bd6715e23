// Part of the stand-in for the app's REST backend: sign-in, client accounts, password reset, the
// user, push devices and the events service.
package com.dorrator.stub.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun accountRoutes(api: ApiStandIn) {
    val store = api.store

    api.route("POST", "oauth/token", open = true) { call ->
        val form = call.form
        val tokens = when (form["grant_type"]) {
            "password" -> {
                val userId = if (form.containsKey("pin")) {
                    store.authenticate(form["email"], form["account_id"], "pin", form["pin"])
                } else {
                    store.authenticate(form["email"], form["account_id"], "password", form["password"])
                }
                userId?.let { api.issueTokens(it) }
            }
            "refresh_token" -> form["refresh_token"]?.let { api.refresh(it) }
            else -> null
        }
        tokens?.let { ok(it) } ?: error(401, "invalid_grant")
    }

    api.route("GET", "api/apps/v3/accounts", open = true) { call ->
        ok(JsonObject().apply { add("accounts", JsonArray().apply { store.accountsFor(call.query["email"]).forEach { add(it) } }) })
    }

    api.route("POST", "api/apps/v3/password", open = true) { call ->
        val user = call.body!!.asJsonObject["user"].asJsonObject
        val email = user["email"].asString
        if (store.hasEmail(email)) {
            ok(JsonObject().apply { add("user", JsonObject().apply { addProperty("email", email) }) })
        } else {
            error(404, "No user with this email")
        }
    }

    api.route("GET", "api/apps/v3/user") { call -> ok(call.user) }

    api.route("GET", "api/apps/v3/user/devices") { call ->
        val devices = synchronized(store) { store.devices[call.userId].orEmpty().toList() }
        ok(JsonObject().apply { add("devices", JsonArray().apply { devices.forEach { add(it) } }) })
    }

    api.route("POST", "api/apps/v3/user/devices") { call ->
        val device = call.body!!.asJsonObject["device"].asJsonObject.deepCopy()
        synchronized(store) {
            val list = store.devices.getOrPut(call.userId) { mutableListOf() }
            device.addProperty("id", (store.devices.values.sumOf { it.size } + 1))
            list.add(device)
        }
        ok(JsonObject().apply { add("device", device) })
    }

    api.route("PATCH", "api/apps/v3/user/devices/{id}") { call ->
        val changes = call.body!!.asJsonObject["device"].asJsonObject
        val device = synchronized(store) {
            store.devices[call.userId]?.firstOrNull { it["id"].asLong == call.param(0) }?.apply {
                changes.entrySet().filter { it.key != "id" }.forEach { (k, v) -> add(k, v) }
            }
        }
        device?.let { ok(JsonObject().apply { add("device", it) }) } ?: error(404, "No such device")
    }

    api.route("POST", "v2/events", open = true) { call ->
        synchronized(store) { store.events.addAll(call.body!!.asJsonObject["events"].asJsonArray.map { it.asJsonObject }) }
        ok()
    }
}
