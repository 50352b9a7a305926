/*
 * Shows the catalog's paged stamp grid. The view model is fetched lazily through
 * FragmentViewModelProvider. observeData binds swipe-to-refresh to RefreshListener and routes the
 * refresh state, network state and paged list to CatalogObserver instances tagged 0, 1 and 2.
 */
package app.catalog;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.util.CoroutineHelper;
import app.ui.base.BasePagedAdapter;

import com.stampclub.R;

import java.util.HashMap;

public final class CatalogFragment extends StampListFragment {
    public HashMap _$_findViewCache;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first getValue, which runs the provider,
     * must come from a single thread.
     */
    public final kotlin.Lazy viewModelLazy = CoroutineHelper.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentViewModelProvider(this, null, null));
    public final StampGridAdapter adapter = new StampGridAdapter(itemListener, "grid");
    public final String screenName = "grid";

    @Override
    public BasePagedAdapter getListAdapter() {
        return this.adapter;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public void observeData() {
        CatalogViewModel catalogViewModel = (CatalogViewModel) this.viewModelLazy.getValue();
        ((SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_layout)).setOnRefreshListener(new RefreshListener(catalogViewModel));
        // Using the view lifecycle owner detaches all three observers when the view is destroyed,
        // so they never outlive it.
        catalogViewModel.refreshState.observe(getViewLifecycleOwner(), new CatalogObserver<>(0, this));
        catalogViewModel.networkState.observe(getViewLifecycleOwner(), new CatalogObserver<>(1, this));
        catalogViewModel.pagedList.observe(getViewLifecycleOwner(), new CatalogObserver<>(2, this));
    }

    /**
     * Same lazy view cache as elsewhere: returns null while there is no view, and is emptied in onDestroyView.
     */
    @Override
    public View getCachedView(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            // A null lookup result is stored too, but get then returns null, so that id is
            // searched again on the next call.
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops the destroyed view's children, so a recreated view gets fresh
        // lookups.
        clearViewCache();
    }
}
