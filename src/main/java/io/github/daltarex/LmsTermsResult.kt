/*
 * Pairs a success flag with a Term list, empty by default, plus optional error text.
 */
package io.github.daltarex

import io.github.daltarex.data.Lms.Term

data class LmsTermsResult(
    val success: Boolean,
    val terms: List<Term> = emptyList(),
    val errorMessage: String? = null
)
