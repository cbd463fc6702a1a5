/*
 * Holds a success flag, an Info that defaults to null, and optional error text.
 */
package io.github.daltarex

import io.github.daltarex.data.Lms.Info

data class LmsLoginInfoResult(
    val success: Boolean,
    val info: Info? = null,
    val errorMessage: String? = null
)
