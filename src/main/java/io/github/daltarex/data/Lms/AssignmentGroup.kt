/*
 * Named group of Assignment records, where missing fields fall back to defaults when decoded.
 */
package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

@Serializable
data class AssignmentGroup(
    val name: String = "",
    val assignments: List<Assignment> = emptyList()
)
