/*
 * Forwards one of three LiveData streams into a CatalogFragment, with the action chosen by the
 * index fixed at construction. 0 sends a NetworkState to onRefreshStateChanged, and 1 sends one to
 * onNetworkStateChanged. 2 sets the empty-state text and then submits a PagedList.
 */
package app.catalog;

import androidx.lifecycle.Observer;

import app.ui.base.BasePagedFragment;
import app.utilities.NetworkState;

import com.stampclub.R;

import o.t.b.h_2;

public final class CatalogObserver<T> implements Observer<T> {
    public final int index;
    /**
     * This is held as Object and cast to CatalogFragment on each change, so a wrong object only
     * fails once data arrives.
     */
    public final Object fragment;

    public CatalogObserver(int i2, Object obj) {
        this.index = i2;
        this.fragment = obj;
    }

    @Override
    public final void onChanged(T t) {
        int i2 = this.index;
        if (i2 == 0) {
            NetworkState state = (NetworkState) t;
            BasePagedFragment pagedFragment = (CatalogFragment) this.fragment;
            h_2.d(state, "it");
            pagedFragment.onRefreshStateChanged(state);
        } else if (i2 == 1) {
            NetworkState state2 = (NetworkState) t;
            BasePagedFragment pagedFragment2 = (CatalogFragment) this.fragment;
            h_2.d(state2, "it");
            pagedFragment2.onNetworkStateChanged(state2);
        } else if (i2 == 2) {
            androidx.paging.PagedList pagedList = (androidx.paging.PagedList) t;
            CatalogFragment catalogFragment = (CatalogFragment) this.fragment;
            // The empty-state title and subtitle are set before each submitPagedList call, so they
            // are in place when the new list is handled.
            String title = catalogFragment.getString(R.string.catalog_empty_state_title);
            h_2.d(title, "getString(R.string.catalog_empty_state_title)");
            String subtitle = ((CatalogFragment) this.fragment).getString(R.string.catalog_empty_state_subtitle);
            h_2.d(subtitle, "getString(R.string.catalog_empty_state_subtitle)");
            catalogFragment.setEmptyState(title, subtitle);
            BasePagedFragment pagedFragment3 = (CatalogFragment) this.fragment;
            h_2.d(pagedList, "it");
            pagedFragment3.submitPagedList(pagedList);
        } else {
            // Any index other than 0, 1 or 2 ends here with a NullPointerException.
            throw null;
        }
    }
}
