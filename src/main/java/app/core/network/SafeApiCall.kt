/*
 * Callers switch on a Result instead of catching; their coroutine resumes on its own dispatcher
 * with the outcome.
 */
package app.core.network

import app.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs the call on the dispatcher; its value comes back as Success, an exception as Error.
 */
suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, call: suspend () -> T): Result<T> =
    withContext(dispatcher) {
        try {
            Result.Success(call())
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }
