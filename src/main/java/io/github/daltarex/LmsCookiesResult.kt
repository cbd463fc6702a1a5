/*
 * Holds a success flag, an LmsSession defaulting to a fresh LmsSession(), and optional error text.
 */
package io.github.daltarex

import io.github.daltarex.data.Lms.LmsSession

data class LmsCookiesResult(
    val success: Boolean,
    val lmsSession: LmsSession = LmsSession(),
    val errorMessage: String? = null
)
