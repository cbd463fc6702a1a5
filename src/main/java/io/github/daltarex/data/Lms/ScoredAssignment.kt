/*
 * Serializable record of one assignment's score out of maxScore; it has no defaults, so decoding
 * fails when any of the four fields is missing.
 */
package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

@Serializable
data class ScoredAssignment(
    val groupName: String,
    val name: String,
    val score: Double,
    val maxScore: Double
)
