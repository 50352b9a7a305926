/*
 * Supplies the CatalogViewModel for CatalogFragment's lazy. invoke asks
 * CoroutineHelper.getViewModel for that class against the held fragment; the constructor's
 * qualifier and parameters are not kept.
 */
package app.catalog;

import androidx.fragment.app.Fragment;

import app.billing.util.CoroutineHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FragmentViewModelProvider extends Lambda implements Function0 {
    public final Fragment $this_sharedViewModel;

    public FragmentViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public Object invoke() {
        return CoroutineHelper.getViewModel(this.$this_sharedViewModel, Reflection.getOrCreateKotlinClass(CatalogViewModel.class), null, null);
    }
}
