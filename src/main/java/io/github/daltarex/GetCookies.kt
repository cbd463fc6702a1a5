package io.github.daltarex

import io.github.daltarex.data.Lms.LmsSessionResponse

/**
 * Retrieves the LMS session cookies.
 *
 * @return The LMS session response.
 */
suspend fun getCookies(): LmsSessionResponse = LmsApi.getCookies()
