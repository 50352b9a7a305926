/*
 * Base for paged stamp lists: a tap starts the stamp screen with the tapped stamp as the
 * parcelable extra named stamp.
 */
package app.catalog

import android.content.Intent
import app.category.CollectionItem
import app.ui.base.BasePagedFragment
import com.stampclub.stamp.StampScreen

/** A paged list of stamps; a tap on one goes to itemListener. */
abstract class StampListFragment : BasePagedFragment() {
    @JvmField
    val itemListener: (CollectionItem) -> Unit = { item ->
        startActivity(Intent(context, StampScreen::class.java).putExtra("stamp", item))
    }
}
