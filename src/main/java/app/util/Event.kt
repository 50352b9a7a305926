package app.util

/**
 * Wraps a value posted once through LiveData, such as the outcome of a request.
 */
open class Event<out T>(val content: T)
