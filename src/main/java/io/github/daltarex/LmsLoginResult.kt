/*
 * Holds only a success flag and an error message that defaults to null.
 */
package io.github.daltarex

data class LmsLoginResult(
    val success: Boolean,
    val errorMessage: String? = null
)
