package io.github.daltarex

import io.github.daltarex.data.Lms.Info

/**
 * Retrieves the LMS login info.
 *
 * @return [Info] with login data.
 */
suspend fun getLoginInfo(): Info = LmsApi.getLoginInfo()
