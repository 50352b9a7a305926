/*
 * Gives Java code static entry points into Kotlin-only API: Kotlin's lazy, Koin's shared view
 * models and container, and a RecyclerView spacing decoration.
 */
package app.billing.util

import android.content.ComponentCallbacks
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import kotlin.reflect.KClass

/**
 * Kotlin and Koin helpers for the Java screens.
 */
object CoroutineHelper {
    /**
     * Forwards to the standard lazy so Java can choose the thread-safety mode.
     */
    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    /** The view model of the fragment's activity, shared by its fragments. */
    @JvmStatic
    fun <T : ViewModel> getViewModel(
        fragment: Fragment,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: (() -> DefinitionParameters)?
    ): T = fragment.getSharedViewModel(clazz, qualifier, parameters)

    /**
     * The Koin container the Android component resolves its dependencies from.
     */
    @JvmStatic
    fun getKoin(component: ComponentCallbacks): Koin = component.getKoin()

    /** Puts half the spacing on each side of every item of a grid, so items sit spacing apart. */
    @JvmStatic
    fun addItemSpacing(recyclerView: RecyclerView, layout: String, spacing: Int) {
        // Each call adds another decoration, so calling twice on one list doubles the spacing.
        // With spacing 16 each item gets 8 per side: 16 between neighbours, 8 at the edges; 15
        // gives 7 per side, as the division rounds down.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
            }
        })
    }
}
