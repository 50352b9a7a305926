/*
 * Base of fragments that inflate their layout from getLayoutId without attaching it, as the
 * fragment manager adds the view itself.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment that shows the layout getLayoutId names and caches the views it looks up. */
abstract class BaseFragment : Fragment() {
    abstract fun getLayoutId(): Int

    /**
     * Subclasses drop their cached views here.
     */
    abstract fun clearViewCache()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)
}
