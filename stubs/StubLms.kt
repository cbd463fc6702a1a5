// Stand-in for the university LMS, which can't be had here: a small HTTP server on loopback that
// answers LmsApi's calls from a data file (stubs/lms.json), for the tests and the README's example.
package io.github.daltarex.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The stand-in LMS, listening on loopback at [port] (0 takes a free one) with the data of [dataFile].
 */
class StubLms(dataFile: String, port: Int) {
    private val data = Json.parseToJsonElement(File(dataFile).readText()).jsonObject
    private val user = data.getValue("user").jsonObject
    private val courses = data.getValue("courses").jsonArray.map { it.jsonObject }
    private val sessions = mutableSetOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The port it listens on. */
    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val cookies = exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
            .map { it.trim().split('=', limit = 2) }.filter { it.size == 2 }.associate { it[0] to it[1] }
        val live = cookies[SESSION_COOKIE] in sessions
        if (path == listOf("login")) return login(exchange)
        if (path == listOf("session")) {
            val session = JsonObject(mapOf("cookies" to JsonObject(cookies.mapValues { JsonPrimitive(it.value) })))
            return respond(exchange, 200, if (live) JsonObject(mapOf("lmsSession" to session)) else EMPTY)
        }
        if (!live) return respond(exchange, 401, EMPTY)
        when {
            path == listOf("info") -> respond(exchange, 200, user.getValue("info"))
            path == listOf("terms") -> respond(exchange, 200, JsonObject(mapOf("enrollment_terms" to data.getValue("terms"))))
            path.size == 3 && path[0] == "terms" && path[2] == "learnstatuses" -> {
                val statuses = courses.filter { it["term_id"]?.jsonPrimitive?.content == path[1] }
                    .map { course -> JsonObject(course.filterKeys { it == "course" || it == "sections" }) }
                respond(exchange, 200, JsonObject(mapOf("learnstatuses" to JsonArray(statuses), "total_count" to JsonPrimitive(statuses.size))))
            }
            path.size == 3 && path[0] == "courses" -> {
                val course = courses.find { it.getValue("course").jsonObject["id"]?.jsonPrimitive?.content == path[1] }
                val answer = course?.get(path[2])
                when {
                    course?.get("closed")?.jsonPrimitive?.booleanOrNull == true -> respond(exchange, 403, EMPTY)
                    answer == null -> respond(exchange, 404, EMPTY)
                    else -> respond(exchange, 200, answer)
                }
            }
            else -> respond(exchange, 404, EMPTY)
        }
    }

    private fun login(exchange: HttpExchange) {
        val form = exchange.requestBody.readBytes().decodeToString().split('&').map { it.split('=', limit = 2) }
            .filter { it.size == 2 }.associate { it[0] to URLDecoder.decode(it[1], Charsets.UTF_8) }
        val accepted = form["id"] == user.getValue("id").jsonPrimitive.content &&
            form["password"] == user.getValue("password").jsonPrimitive.content
        if (!accepted) return respond(exchange, 401, EMPTY)
        val session = UUID.randomUUID().toString()
        sessions += session
        exchange.responseHeaders.add("Set-Cookie", "$SESSION_COOKIE=$session; Path=/")
        respond(exchange, 200, EMPTY)
    }

    private fun respond(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private companion object {
        const val SESSION_COOKIE = "LMS_SESSION"
        val EMPTY = JsonObject(emptyMap())
    }
}

/** Starts the stand-in LMS: args are the data file and the port (defaults stubs/lms.json and 8080). */
fun main(args: Array<String>) {
    val lms = StubLms(args.getOrElse(0) { "stubs/lms.json" }, args.getOrNull(1)?.toInt() ?: 8080)
    println("Stand-in LMS listening on http://localhost:${lms.port}")
}
