/*
 * Holds one term as serializable data: id defaults to -1 and name to null, while the start and end
 * instants have no default.
 */
package io.github.daltarex.data.Lms

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
@ExperimentalTime
data class Term(
    val id: Int? = -1,
    val name: String? = null,
    val start_at: Instant?,
    val end_at: Instant?
)
