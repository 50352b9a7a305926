package app.catalog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.category.CollectionItem;
import app.ui.base.Listing;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CatalogViewModel $viewModel;

    @Override
    public final void onRefresh() {
        Listing<CollectionItem> listing = this.$viewModel.listing.d();
        if (listing != null) {
            o.t.a.a refresh = listing.refresh;
            if (refresh != null) {
                refresh.invoke();
            }
        }
    }

    public RefreshListener(CatalogViewModel catalogViewModel) {
        this.$viewModel = catalogViewModel;
    }
}
