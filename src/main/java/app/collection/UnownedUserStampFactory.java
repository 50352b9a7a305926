/*
 * Paging factory for unowned stamps. It keeps the service, access token and coroutine scope, and
 * hands them to a new WishlistStampsDataSource whenever create is called.
 */
package app.collection;

import app.category.CollectionItem;
import app.util.paging.PagedDataSource;
import app.util.paging.PagedDataSourceFactory;

import kotlinx.coroutines.CoroutineScope;

import o.t.b.h_2;

public final class UnownedUserStampFactory extends PagedDataSourceFactory<CollectionItem> {
    public final String accessToken;
    public final UserStampService collectionService;
    public final CoroutineScope scope;

    /**
     * Each call returns a new source that shares the same three stored values.
     */
    @Override
    public PagedDataSource create() {
        return new WishlistStampsDataSource(this.collectionService, this.accessToken, this.scope);
    }

    public UnownedUserStampFactory(UserStampService collectionService, String accessToken, CoroutineScope scope) {
        super();
        h_2.e(collectionService, "collectionService");
        h_2.e(accessToken, "accessToken");
        h_2.e(scope, "scope");
        this.collectionService = collectionService;
        this.accessToken = accessToken;
        this.scope = scope;
    }
}
