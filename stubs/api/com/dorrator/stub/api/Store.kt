// Part of the stand-in for the app's REST backend: the data it serves, loaded from the data files
// it ships, and what clients write while it runs (kept in memory).
package com.dorrator.stub.api

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class Store(private val baseUrl: () -> String) {

    /** A data file from stubs/api/data, with {base} replaced by the stand-in's own URL. */
    fun data(name: String): JsonElement {
        val text = Store::class.java.getResourceAsStream("/api-stand-in/$name.json")!!.reader().readText()
        return JsonParser().parse(text.replace("{base}", baseUrl().removeSuffix("/")))
    }

    private val users: List<JsonObject> = data("users").asJsonArray.map { it.asJsonObject }
    val accounts: JsonArray = data("accounts").asJsonArray
    val devices = mutableMapOf<Long, MutableList<JsonObject>>()
    val events = mutableListOf<JsonObject>()

    /** The user record that the API sends (without the stored credentials). */
    fun user(id: Long): JsonObject? = users.firstOrNull { it["user"].asJsonObject["id"].asLong == id }?.let { stored ->
        stored.deepCopy().apply { remove("password"); remove("pin") }
    }

    /** The id of the user whose email, account and password or PIN match, or null. */
    fun authenticate(email: String?, accountId: String?, secretField: String, secret: String?): Long? = users.firstOrNull {
        val details = it["user"].asJsonObject
        details["email"].asString.equals(email, ignoreCase = true) &&
            details["account_id"].asString == accountId && it[secretField].asString == secret
    }?.let { it["user"].asJsonObject["id"].asLong }

    fun hasEmail(email: String?): Boolean = users.any { it["user"].asJsonObject["email"].asString.equals(email, ignoreCase = true) }

    /** The client accounts that have a user with this email. */
    fun accountsFor(email: String?): List<JsonElement> {
        val ids = users.map { it["user"].asJsonObject }.filter { it["email"].asString.equals(email, ignoreCase = true) }
            .map { it["account_id"].asInt }
        return accounts.filter { it.asJsonObject["id"].asInt in ids }
    }

    @Synchronized
    fun activateSubscription(email: String) {
        users.filter { it["user"].asJsonObject["email"].asString.equals(email, ignoreCase = true) }.forEach { user ->
            user["subscriptions"].asJsonObject["items"].asJsonArray.forEach { it.asJsonObject.addProperty("status", "ACTIVE") }
        }
    }
}
