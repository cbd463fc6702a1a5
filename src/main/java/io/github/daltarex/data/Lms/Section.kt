package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

/**
 * A section of a course: the attendance of each of its lessons.
 */
@Serializable
data class Section(
    val attendances: List<AttendanceType>
)
