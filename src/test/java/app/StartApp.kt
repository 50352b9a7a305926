/*
 * Starts CatalogScreen against BackendServer with its user signed in. It waits for the catalog
 * grid to fill and lays out the whole window at 1080 by 1920. It then prints every visible text
 * and draws the window into a PNG under target. The NATIVE graphics mode gives the bitmap real
 * pixels. signedInBackend and stopBackend at the end are the setup and teardown the other test
 * classes share.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.FirebaseAuth
import com.stampclub.R
import com.stampclub.stamp.CatalogScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start here: CatalogScreen under Robolectric, against the backend stand-in, with its
 * user signed in. Prints the text the screen shows and writes a picture of it to
 * target/catalog-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val backend = signedInBackend()

    @After
    fun stop() = stopBackend(backend)

    @Test
    fun start() {
        val screen = Robolectric.buildActivity(CatalogScreen::class.java).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the catalog") { (grid.adapter?.itemCount ?: 0) > 0 }
        val root = screen.window.decorView
        // The decor view is given an exact size, since a window that is never measured has no size
        // to lay out or draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("CatalogScreen shows:\n" + texts.joinToString("\n") { "  $it" })
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the folder is created before the file
        // is written.
        File("target").mkdirs()
        File("target/catalog-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Passes only if a visible text view shows a catalog entry starting with "Birds of
        // France".
        assertTrue(texts.any { it.startsWith("Birds of France") })
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // A hidden or gone view is skipped along with its whole subtree; newlines are replaced, so
        // each text prints on one line.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) into.add(view.text.toString().replace("\n", " | "))
        if (view is ViewGroup) (0 until view.childCount).forEach { collectTexts(view.getChildAt(it), into) }
    }
}

/** Starts the backend stand-in, points the app at it and signs its user in. */
fun signedInBackend(): BackendServer {
    // Port 0 lets the server take any free port; url() then gives the real address.
    val backend = BackendServer.start(0)
    // Set before any screen fetches a service, since the app reads the backend address from this
    // property.
    System.setProperty("stampclub.backend", backend.url())
    // Signs in with the backend's own user id, email and token, so the token the app stores is one
    // the backend accepts.
    FirebaseAuth.getInstance().signIn(FirebaseUser(BackendServer.USER_ID, BackendServer.USER_EMAIL, BackendServer.USER_TOKEN))
    return backend
}

fun stopBackend(backend: BackendServer) {
    // Undoes signedInBackend's steps in reverse order.
    FirebaseAuth.getInstance().signOut()
    System.clearProperty("stampclub.backend")
    backend.stop()
}
