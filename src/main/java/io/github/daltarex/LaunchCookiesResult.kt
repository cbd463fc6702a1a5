package io.github.daltarex

import io.github.daltarex.data.Lms.LmsSessionResponse

/**
 * Executes a cookies fetch action and returns a [LmsCookiesResult].
 *
 * @param block Coroutine that produces [LmsSessionResponse].
 * @param completion Callback invoked with the resulting [LmsCookiesResult].
 */
suspend fun launchCookiesResult(
    block: suspend () -> LmsSessionResponse,
    completion: (LmsCookiesResult) -> Unit
) {
    // Completion is called outside the try, so an exception it throws propagates instead of being
    // reported as a failed result.
    val result = try {
        LmsCookiesResult(success = true, lmsSession = block().lmsSession)
    } catch (e: Throwable) {
        LmsCookiesResult(success = false, errorMessage = LmsApi.toResultMessage(e))
    }
    completion(result)
}
