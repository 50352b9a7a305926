/*
 * switchMap function that maps a Listing to its pagedList LiveData, shared as one stateless
 * instance.
 */
package app.catalog;

import androidx.arch.core.util.Function;

import app.ui.base.Listing;

public final class PagedListMapper<I, O> implements Function {
    public static final PagedListMapper pagedListMapper = new PagedListMapper<>();

    @Override
    public Object apply(Object obj) {
        return ((Listing) obj).pagedList;
    }
}
