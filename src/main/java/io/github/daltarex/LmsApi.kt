/*
 * Talks to the LMS over HTTP through one shared Ktor client, whose cookie store keeps the session
 * from login and sends it on every later call. Reads go through get, which prefixes baseUrl and
 * decodes the JSON body into the asked type. Since expectSuccess is on, a refused request throws;
 * login turns only a 401 into a result, and loadSubject only a 403. loadSubjects lists a term's
 * courses and builds their Subjects one after another.
 */
package io.github.daltarex

import io.github.daltarex.data.Lms.AssignmentGroup
import io.github.daltarex.data.Lms.Info
import io.github.daltarex.data.Lms.LearnStatus
import io.github.daltarex.data.Lms.LearnStatuses
import io.github.daltarex.data.Lms.LmsSessionResponse
import io.github.daltarex.data.Lms.ScoredAssignment
import io.github.daltarex.data.Lms.Subject
import io.github.daltarex.data.Lms.Submission
import io.github.daltarex.data.Lms.Term
import io.github.daltarex.data.Lms.Terms
import io.github.daltarex.data.Lms.TodoList
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import io.ktor.http.parameters
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The LMS client: one HTTP session whose cookies ride on every call after [login]. A request the
 * LMS refuses throws.
 */
object LmsApi {
    /** The LMS address. */
    var baseUrl = "http://localhost:8080"

    /** How much of a subject [loadSubjects] asks the LMS for. */
    enum class SubjectLoadMode { Full, TodoOnly }

    /**
     * Shared by all calls so the HttpCookies store carries the login session; ignoreUnknownKeys
     * lets the data classes declare only the fields they read.
     */
    private val client = HttpClient(CIO) {
        expectSuccess = true
        install(HttpCookies)
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }

    /**
     * baseUrl is read on each call, so setting it affects later requests; a path such as "terms"
     * becomes baseUrl/terms.
     */
    private suspend inline fun <reified T> get(path: String): T = client.get("$baseUrl/$path").body()

    /** True when the LMS accepts [id] and [password], false when it refuses them. */
    suspend fun login(id: String, password: String): Boolean = try {
        client.submitForm("$baseUrl/login", parameters {
            append("id", id)
            append("password", password)
        })
        true
    } catch (e: ClientRequestException) {
        // Only 401 means the credentials were refused; any other status is rethrown.
        if (e.response.status != HttpStatusCode.Unauthorized) throw e
        false
    }

    suspend fun getCookies(): LmsSessionResponse = get("session")

    suspend fun getLoginInfo(): Info = get("info")

    suspend fun getTerms(): List<Term> = get<Terms>("terms").enrollment_terms

    /**
     * One [Subject] per course of [term], in the LMS's order, calling [loadingState] with the share
     * done after each. [postHogDistinctId] is taken as callers hand it: this library has no
     * analytics client.
     */
    suspend fun loadSubjects(
        term: Term,
        loadingState: (Float) -> Unit,
        mode: SubjectLoadMode,
        postHogDistinctId: String? = null
    ): List<Subject> {
        // With two statuses the callback sees 0.5 then 1.0; with none it is never called and the
        // result is empty.
        val statuses = get<LearnStatuses>("terms/${term.id}/learnstatuses").learnstatuses
        return statuses.mapIndexed { index, status ->
            loadSubject(term, status, mode).also { loadingState((index + 1f) / statuses.size) }
        }
    }

    private suspend fun loadSubject(term: Term, status: LearnStatus, mode: SubjectLoadMode): Subject {
        val course = status.course
        // Starts with every list empty, and uses -1 and an empty name when the term lacks an id or
        // name.
        val subject = Subject(
            course.id, term.id ?: -1, term.name ?: "", course.name, course.professor, course.total_students,
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
        )
        return try {
            val todoList = get<List<TodoList>>("courses/${course.id}/todos").sortedWith(TodoListDueDateComparator())
            if (mode == SubjectLoadMode.TodoOnly) return subject.copy(todoList = todoList)
            val submissions = get<List<Submission>>("courses/${course.id}/submissions")
            // Keeps graded submissions only, keyed by assignment id; if two share an id, the later
            // one wins.
            val scores = submissions.mapNotNull { s -> s.score?.let { s.assignment_id to it } }.toMap()
            subject.copy(
                todoList = todoList,
                attendances = status.sections.map { it.attendances },
                discussions = get("courses/${course.id}/discussions"),
                submissions = submissions,
                scoredAssignments = get<List<AssignmentGroup>>("courses/${course.id}/assignment_groups")
                    .flatMap { group ->
                        group.assignments.mapNotNull { assignment ->
                            scores[assignment.id]?.let {
                                // Only assignments with a graded submission are kept, and
                                // points_possible falls back to 0.0; a 9.5 on a 10-point homework
                                // gives ScoredAssignment(group, name, 9.5, 10.0).
                                ScoredAssignment(group.name, assignment.name, it, assignment.points_possible ?: 0.0)
                            }
                        }
                    }
            )
        } catch (e: ClientRequestException) {
            if (e.response.status != HttpStatusCode.Forbidden) throw e
            subject.copy(permissionFailed = true)
        }
    }

    /** The message a failed result carries: [e]'s message, or its class name where it has none. */
    fun toResultMessage(e: Throwable): String = e.message ?: e.javaClass.name
}
