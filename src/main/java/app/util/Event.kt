/*
 * A one-shot wrapper: handled flips on the first getContentIfNotHandled, after which that call
 * returns null.
 */
package app.util

/**
 * Wraps a value posted once through LiveData, such as the outcome of a request.
 * content gives it to any reader; getContentIfNotHandled to its first reader only.
 */
open class Event<out T>(val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
