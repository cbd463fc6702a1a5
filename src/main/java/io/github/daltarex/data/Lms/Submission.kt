package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

/**
 * The user's submission to an assignment; score is null until it is graded.
 */
@Serializable
data class Submission(
    val assignment_id: Int,
    val score: Double?
)
