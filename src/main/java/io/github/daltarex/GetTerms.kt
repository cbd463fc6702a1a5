package io.github.daltarex

import io.github.daltarex.data.Lms.Term

/**
 * Retrieves the list of available terms.
 *
 * @return Available terms.
 */
suspend fun getTerms(): List<Term> = LmsApi.getTerms()
