/*
 * Names the three attendance states a lesson can have, decoded from JSON.
 */
package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

/**
 * The attendance state the LMS reports for one lesson.
 */
@Serializable
enum class AttendanceType {
    ATTENDANCE,
    LATE,
    ABSENCE
}
