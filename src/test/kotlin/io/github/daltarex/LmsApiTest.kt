/*
 * Exercises LmsApi against a StubLms that is started before each test and stopped after it, so no
 * session carries over between tests. Tests that need a session log in through the login helper
 * first, then check results against the data in stubs/lms.json.
 */
package io.github.daltarex

import io.github.daltarex.data.Lms.AttendanceType.ABSENCE
import io.github.daltarex.data.Lms.AttendanceType.ATTENDANCE
import io.github.daltarex.data.Lms.AttendanceType.LATE
import io.github.daltarex.data.Lms.ScoredAssignment
import io.github.daltarex.stubs.StubLms
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking

class LmsApiTest {
    private lateinit var lms: StubLms

    @BeforeTest
    fun startLms() {
        // Port 0 makes the server pick a free port, which baseUrl then points at.
        lms = StubLms("stubs/lms.json", 0)
        LmsApi.baseUrl = "http://localhost:${lms.port}"
    }

    @AfterTest
    fun stopLms() = lms.stop()

    private suspend fun login(password: String = "secret-pw"): LmsLoginResult {
        var result: LmsLoginResult? = null
        // The result is captured from the callback; the !! fails the test if no result was
        // delivered.
        launchLoginResult({ LmsApi.login("20261234", password) }) { result = it }
        return result!!
    }

    private suspend fun newestTerm() = getTerms().maxWith(compareBy { it.start_at })

    @Test
    fun loginAcceptsOnlyTheRightPassword(): Unit = runBlocking {
        assertEquals(LmsLoginResult(success = true), login())
        assertEquals(LmsLoginResult(success = false), login("wrong"))
        // With the server stopped, no 401 comes back, and the test expects a failed result
        // carrying an error message rather than a thrown exception.
        lms.stop()
        val unreachable = login()
        assertFalse(unreachable.success)
        assertNotNull(unreachable.errorMessage)
    }

    @Test
    fun cookiesHoldTheSession(): Unit = runBlocking {
        login()
        var result: LmsCookiesResult? = null
        launchCookiesResult({ getCookies() }) { result = it }
        assertTrue(result!!.success)
        // 36 is the length of a hyphenated UUID string, which StubLms issues as the session value.
        assertEquals(36, result.lmsSession.cookies.getValue("LMS_SESSION").length)
    }

    @Test
    fun loginInfo(): Unit = runBlocking {
        login()
        var result: LmsLoginInfoResult? = null
        launchLoginInfoResult({ getLoginInfo() }) { result = it }
        assertEquals("Hong Gildong", result!!.info!!.user_name)
        assertNull(result.errorMessage)
    }

    @Test
    fun callWithoutSessionFails(): Unit = runBlocking {
        var result: LmsLoginInfoResult? = null
        launchLoginInfoResult({ getLoginInfo() }) { result = it }
        assertFalse(result!!.success)
        assertNotNull(result.errorMessage)
    }

    @Test
    fun terms(): Unit = runBlocking {
        login()
        val terms = getTerms()
        assertEquals(listOf("2026 Spring", "2026 Fall"), terms.map { it.name })
        assertEquals(Instant.parse("2026-09-01T00:00:00Z"), terms[1].start_at)
        assertEquals(Instant.parse("2026-12-19T00:00:00Z"), terms[1].end_at)
    }

    @Test
    fun subjectsOfATerm(): Unit = runBlocking {
        login()
        val progress = mutableListOf<Float>()
        // The newest term has two courses, so progress goes 0.5 then 1.0. The second course is
        // closed and answers 403, so its subject is flagged and keeps all lists empty.
        val (open, closed) = getSubjects(newestTerm()) { progress += it }
        assertEquals(listOf(0.5f, 1f), progress)
        assertEquals(listOf(201, 202), listOf(open.id, closed.id))
        assertEquals(listOf(listOf(ATTENDANCE, LATE), listOf(ABSENCE, ATTENDANCE)), open.attendances)
        // Only the graded homework appears, with its 9.5 score out of 10.0 points.
        assertEquals(listOf(ScoredAssignment("Homework", "Homework 1", 9.5, 10.0)), open.scoredAssignments)
        assertEquals(listOf("Project teams"), open.discussions.map { it.title })
        assertEquals(2, open.submissions.size)
        assertFalse(open.permissionFailed)
        assertTrue(closed.permissionFailed)
        assertEquals(listOf(), closed.todoList + closed.attendances + closed.submissions + closed.scoredAssignments)
    }

    @Test
    fun todoListOfATerm(): Unit = runBlocking {
        login()
        val open = getTodoList(newestTerm(), {}, "test-id").first()
        assertEquals(listOf("Quiz 3", "Report 2"), open.todoList.map { it.title })
        assertEquals(listOf(), open.attendances + open.discussions + open.submissions + open.scoredAssignments)
    }
}
