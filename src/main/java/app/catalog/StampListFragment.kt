package app.catalog

import app.category.CollectionItem
import app.ui.base.BasePagedFragment

/** A paged list of stamps; a tap on one goes to itemListener. */
abstract class StampListFragment : BasePagedFragment() {
    @JvmField
    val itemListener: (CollectionItem) -> Unit = { }
}
