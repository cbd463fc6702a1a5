package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

/**
 * A discussion topic of a course.
 */
@Serializable
data class Discussion(
    val id: Int,
    val title: String
)
