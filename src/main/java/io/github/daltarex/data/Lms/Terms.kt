/*
 * Wraps a list of Term records under the enrollment_terms key so the whole list serializes as one
 * object.
 */
package io.github.daltarex.data.Lms

import kotlin.time.ExperimentalTime
import kotlinx.serialization.Serializable

@Serializable
@ExperimentalTime
data class Terms(
    val enrollment_terms: List<Term>
)
