/*
 * Serializable wrapper whose lmsSession falls back to LmsSession() when decoded input omits that
 * key.
 */
package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

@Serializable
data class LmsSessionResponse(
    val lmsSession: LmsSession = LmsSession()
)
