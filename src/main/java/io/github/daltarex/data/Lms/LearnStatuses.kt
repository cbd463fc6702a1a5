/*
 * Holds a kotlinx-serializable list of learn statuses plus a separate total count.
 */
package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

@Serializable
data class LearnStatuses(
    val learnstatuses: List<LearnStatus>,
    val total_count: Int
)
