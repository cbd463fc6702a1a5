/*
 * Serializable pairing of one Course with its list of Section entries.
 */
package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

@Serializable
data class LearnStatus(
    val course: Course,
    val sections: List<Section>
)
