package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

/**
 * The session's cookies, name to value; empty when there is no live session.
 */
@Serializable
data class LmsSession(
    val cookies: Map<String, String> = emptyMap()
)
