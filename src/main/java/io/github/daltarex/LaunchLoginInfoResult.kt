package io.github.daltarex

import io.github.daltarex.data.Lms.Info

/**
 * Executes a login info fetch action and returns a [LmsLoginInfoResult].
 *
 * @param block Coroutine that produces [Info].
 * @param completion Callback invoked with the resulting [LmsLoginInfoResult].
 */
suspend fun launchLoginInfoResult(
    block: suspend () -> Info,
    completion: (LmsLoginInfoResult) -> Unit
) {
    // Any Throwable, including coroutine cancellation, becomes a failed result, so completion runs
    // once on either path.
    val result = try {
        LmsLoginInfoResult(success = true, info = block())
    } catch (e: Throwable) {
        LmsLoginInfoResult(success = false, errorMessage = LmsApi.toResultMessage(e))
    }
    completion(result)
}
