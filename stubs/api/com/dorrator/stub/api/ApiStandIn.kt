// Stand-in for the app's REST backend, which can't be had here: a small HTTP server on 127.0.0.1
// that answers every endpoint the SDK calls, over the data files in stubs/api/data.
package com.dorrator.stub.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors

/** One request: path parameters, query, JSON or form body and, once the token is checked, its user. */
class Call(
    val method: String,
    val params: List<String>,
    val query: Map<String, String>,
    val body: JsonElement?,
    val form: Map<String, String>,
    val headers: Map<String, String>
) {
    lateinit var user: JsonObject
    val userId: Long get() = user["user"].asJsonObject["id"].asLong
    fun param(i: Int): Long = params[i].toLong()
}

class Reply(
    val status: Int,
    val json: JsonElement? = null,
    val bytes: ByteArray? = null,
    val contentType: String = "application/json",
    val headers: Map<String, String> = emptyMap()
)

fun ok(json: JsonElement? = JsonObject()) = Reply(200, json)
fun error(status: Int, message: String) = Reply(status, JsonObject().apply { addProperty("message", message) })

private class Route(val method: String, val pattern: Regex, val open: Boolean, val handler: (Call) -> Reply)

private class Token(val userId: Long, val createdAt: Long, val expiresIn: Long)

class ApiStandIn(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val routes = mutableListOf<Route>()
    private val accessTokens = mutableMapOf<String, Token>()
    private val refreshTokens = mutableMapOf<String, Long>()

    val url: String get() = "http://127.0.0.1:${server.address.port}/"
    val store = Store { url }

    /** Lifetime in seconds of the access tokens issued from now on. */
    var tokenLifetimeSeconds = 3600L

    /** The content it serves and what users write to it while it runs. */
    val content: Content

    init {
        accountRoutes(this)
        content = Content(this).also { mediaRoutes(this, it) }
        catalogRoutes(this, content)
        playlistRoutes(this, content)
        liveRoutes(this, content)
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "api-stand-in").apply { isDaemon = true } }
    }

    fun start(): ApiStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    /**
     * Registers a handler for [path], where each {name} matches one path segment that the handler
     * reads from [Call.params]. Unless [open], the call needs a valid bearer token.
     */
    fun route(method: String, path: String, open: Boolean = false, handler: (Call) -> Reply) {
        val regex = Regex("/" + path.split("/").joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) })
        routes.add(Route(method, regex, open, handler))
    }

    /** Makes the user's subscription active; users start with none active. Only tests call it. */
    fun activateSubscription(email: String) = store.activateSubscription(email)

    /** Issues a token pair for the user, as the token endpoint does after checking credentials. */
    fun issueTokens(userId: Long): JsonObject = synchronized(this) {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        val now = System.currentTimeMillis() / 1000
        accessTokens[access] = Token(userId, now, tokenLifetimeSeconds)
        refreshTokens[refresh] = userId
        JsonObject().apply {
            addProperty("access_token", access)
            addProperty("refresh_token", refresh)
            addProperty("token_type", "Bearer")
            addProperty("expires_in", tokenLifetimeSeconds)
            addProperty("created_at", now)
        }
    }

    /** A new access token for a known refresh token, or null. */
    fun refresh(refreshToken: String): JsonObject? = synchronized(this) {
        refreshTokens[refreshToken]?.let { userId -> issueTokens(userId).apply { addProperty("refresh_token", refreshToken) } }
    }

    private fun userForToken(header: String?): Long? = synchronized(this) {
        val token = accessTokens[header?.removePrefix("Bearer ")?.trim() ?: return null] ?: return null
        if (System.currentTimeMillis() / 1000 >= token.createdAt + token.expiresIn) null else token.userId
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.replace(Regex("/+$"), "").ifEmpty { "/" }
        val query = parse(exchange.requestURI.rawQuery)
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val headers = exchange.requestHeaders.mapValues { it.value.firstOrNull() ?: "" }.mapKeys { it.key.lowercase() }
        val reply = try {
            val match = routes.firstNotNullOfOrNull { r ->
                r.pattern.matchEntire(path)?.takeIf { r.method == exchange.requestMethod || (r.method == "GET" && exchange.requestMethod == "HEAD") }?.let { r to it.groupValues.drop(1) }
            }
            if (match == null) {
                error(404, "Not found")
            } else {
                val (r, params) = match
                val form = if (contentType.startsWith("application/x-www-form-urlencoded")) parse(text) else emptyMap()
                val body = if (text.isNotBlank() && form.isEmpty()) JsonParser().parse(text) else null
                val call = Call(exchange.requestMethod, params, query, body, form, headers)
                val userId = if (r.open) null else userForToken(headers["authorization"])
                val user = userId?.let { store.user(it) }
                if (!r.open && user == null) {
                    error(401, "Invalid or expired token")
                } else {
                    user?.let { call.user = it }
                    r.handler(call)
                }
            }
        } catch (e: Exception) {
            error(400, e.toString())
        }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val bytes = reply.bytes ?: reply.json?.let { gson.toJson(it).toByteArray() } ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        val head = exchange.requestMethod == "HEAD"
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty() || head) -1 else bytes.size.toLong())
        if (!head && bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun parse(text: String?): Map<String, String> =
        text?.split("&")?.filter { "=" in it }?.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        } ?: emptyMap()

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        /** Starts the stand-in on the port given as the first argument (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = ApiStandIn(args.firstOrNull()?.toInt() ?: 8080).start()
            println("API stand-in listening on ${standIn.url}")
            Thread.currentThread().join()
        }
    }
}
