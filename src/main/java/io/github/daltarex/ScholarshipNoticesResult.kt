/*
 * Pairs a success flag with a ScholarshipNotice list, empty by default, plus optional error text.
 */
package io.github.daltarex

import io.github.daltarex.data.notice.ScholarshipNotice

data class ScholarshipNoticesResult(
    val success: Boolean,
    val notices: List<ScholarshipNotice> = emptyList(),
    val errorMessage: String? = null
)
