/*
 * Serializable top-level object whose content property carries the StartUpContent list wrapper.
 */
package io.github.daltarex.data.notice

import kotlinx.serialization.Serializable

@Serializable
data class StartUpData(
    val content: StartUpContent
)
