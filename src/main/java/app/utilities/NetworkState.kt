/*
 * Load states posted by PagedDataSource and read by BasePagedFragment; LOADING and LOADED are
 * shared instances, and data-class equality lets them be compared with ==.
 */
package app.utilities

/**
 * State of a page load: running, done, or failed with a message.
 */
data class NetworkState(val status: Status, val message: String? = null) {
    enum class Status { RUNNING, SUCCESS, FAILED }

    companion object {
        @JvmField val LOADING = NetworkState(Status.RUNNING)
        @JvmField val LOADED = NetworkState(Status.SUCCESS)
        @JvmStatic fun error(message: String?) = NetworkState(Status.FAILED, message)
    }
}
