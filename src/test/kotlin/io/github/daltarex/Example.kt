/*
 * Runs the library end to end against the LMS at args[0], with the id and password in args[1] and
 * args[2], and prints each result.
 */
package io.github.daltarex

import kotlinx.coroutines.runBlocking

/**
 * The library's example: args are the LMS address, id and password. Logs in, then prints the
 * session's cookies, the user's info, the terms, and the newest term's subjects and todo list.
 */
fun main(args: Array<String>) = runBlocking {
    LmsApi.baseUrl = args[0]
    var loggedIn = false
    launchLoginResult({ LmsApi.login(args[1], args[2]) }) {
        println("login: $it")
        loggedIn = it.success
    }
    if (!loggedIn) return@runBlocking
    launchCookiesResult({ getCookies() }) { println("cookies: $it") }
    launchLoginInfoResult({ getLoginInfo() }) { println("info: $it") }
    val terms = getTerms()
    terms.forEach { println("term: $it") }
    // maxWith throws on an empty list; the newest term is the one with the latest start_at.
    val newest = terms.maxWith(compareBy { it.start_at })
    getSubjects(newest) { println("progress: $it") }.forEach { println("subject: $it") }
    getTodoList(newest, {}, "example").forEach { println("todo list of ${it.name}: ${it.todoList}") }
}
