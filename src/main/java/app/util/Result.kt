/*
 * Error is a Result of Nothing, so it fits any Result type.
 */
package app.util

/**
 * The outcome of a call: its value, or the exception it failed with.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
