/*
 * Turns a swipe-to-refresh gesture into a call to the current Listing's refresh function.
 */
package app.catalog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.category.CollectionItem;
import app.ui.base.Listing;

import kotlin.jvm.functions.Function0;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CatalogViewModel $viewModel;

    @Override
    public final void onRefresh() {
        Listing<CollectionItem> listing = this.$viewModel.listing.getValue();
        // Before requestStamps has published a Listing, or when that Listing's refresh is null, a
        // swipe does nothing here.
        if (listing != null) {
            Function0 refresh = listing.refresh;
            if (refresh != null) {
                refresh.invoke();
            }
        }
    }

    public RefreshListener(CatalogViewModel catalogViewModel) {
        this.$viewModel = catalogViewModel;
    }
}
