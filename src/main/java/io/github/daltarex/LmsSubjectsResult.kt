/*
 * Pairs a success flag with a Subject list, empty by default, plus optional error text.
 */
package io.github.daltarex

import io.github.daltarex.data.Lms.Subject

data class LmsSubjectsResult(
    val success: Boolean,
    val subjects: List<Subject> = emptyList(),
    val errorMessage: String? = null
)
