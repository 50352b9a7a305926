/*
 * Helpers shared by the Robolectric tests. waitFor polls a condition, idling the main looper
 * between checks so posted results get delivered. awaitValue builds on waitFor to take a value
 * from LiveData. offMain runs one task on a short-lived thread, and koin gives the global Koin the
 * app started.
 */
package app

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.junit.Assert.fail
import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Runs the main looper until the condition holds; background work goes on meanwhile. */
fun waitFor(what: String = "condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The deadline is wall-clock time, and the condition is always checked once more after the
    // deadline passes. The 10 ms sleep gives background threads time to post results.
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
        Thread.sleep(10)
    }
}

/** The first value the live data gives that passes the test. */
fun <T> awaitValue(live: LiveData<T>, test: (T?) -> Boolean = { it != null }): T? {
    var last: T? = null
    // seen tells "no value yet" apart from a delivered null. The default test still rejects null,
    // so it waits for a non-null value.
    var seen = false
    val observer = Observer<T> { last = it; seen = true }
    live.observeForever(observer)
    try {
        waitFor("live data") { seen && test(last) }
    } finally {
        // The observer is removed even after a timeout, so no observer stays attached to the
        // LiveData.
        live.removeObserver(observer)
    }
    return last
}

/** Runs the work off the main thread, as Room requires, and gives its result. */
fun <T> offMain(work: () -> T): T {
    val executor = Executors.newSingleThreadExecutor()
    try {
        // get blocks until the work ends; a failure in the work comes back wrapped in an
        // ExecutionException.
        return executor.submit(work).get()
    } finally {
        executor.shutdown()
    }
}

/** The Koin graph the app started. */
fun koin(): Koin = KoinContextHandler.get()
