package io.github.daltarex

/**
 * Executes a login action and returns a [LmsLoginResult] with boolean value.
 *
 * @param block Coroutine that produces a boolean login result.
 * @param completion Callback invoked with the resulting [LmsLoginResult].
 */
suspend fun launchLoginResult(
    block: suspend () -> Boolean,
    completion: (LmsLoginResult) -> Unit
) {
    val result = try {
        // A false return gives success = false without passing a message; only the catch passes
        // one.
        LmsLoginResult(success = block())
    } catch (e: Throwable) {
        LmsLoginResult(success = false, errorMessage = LmsApi.toResultMessage(e))
    }
    completion(result)
}
