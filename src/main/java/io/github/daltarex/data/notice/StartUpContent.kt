/*
 * Serializable wrapper holding a list of StartUpNotice entries, nested under StartUpData's content
 * field.
 */
package io.github.daltarex.data.notice

import kotlinx.serialization.Serializable

@Serializable
data class StartUpContent(
    val list: List<StartUpNotice>
)
