/*
 * Pairs a success flag with a StartUpNotice list, empty by default, plus optional error text.
 */
package io.github.daltarex

import io.github.daltarex.data.notice.StartUpNotice

data class StartUpNoticesResult(
    val success: Boolean,
    val notices: List<StartUpNotice> = emptyList(),
    val errorMessage: String? = null
)
