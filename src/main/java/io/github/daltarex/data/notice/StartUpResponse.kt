/*
 * Pairs an integer code with the StartUpData payload, both serialized by kotlinx.serialization.
 */
package io.github.daltarex.data.notice

import kotlinx.serialization.Serializable

@Serializable
data class StartUpResponse(
    val code : Int,
    val data : StartUpData
)
