/*
 * Holds one subject's term, professor, to-do, attendance, discussion, submission and
 * scored-assignment data as a kotlinx-serializable record.
 */
package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

/**
 * permissionFailed has a default, so serialized input lacking that key still decodes, as false.
 */
@Serializable
data class Subject(
    val id: Int,
    val termId : Int,
    val termName : String,
    val name: String,
    val professor: String,
    val totalStudents: Int,
    val todoList: List<TodoList>,
    val attendances: List<List<AttendanceType>>,
    val discussions: List<Discussion>,
    val submissions: List<Submission>,
    val scoredAssignments: List<ScoredAssignment>,
    val permissionFailed: Boolean = false
)
