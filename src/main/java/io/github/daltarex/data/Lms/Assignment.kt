/*
 * Serializable record of one assignment, whose points and due date may be null.
 */
package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

@Serializable
data class Assignment(
    val id: Int,
    val points_possible: Double?,
    val name: String,
    val due_at: String? = ""
)
