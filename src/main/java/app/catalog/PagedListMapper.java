package app.catalog;

import app.ui.base.Listing;

/**
 * Extracts the paged list from a Listing, for the pagedList switch mapping.
 */
public final class PagedListMapper<I, O> implements i.c.a.c.a {
    public static final PagedListMapper pagedListMapper = new PagedListMapper<>();

    @Override
    public Object a(Object obj) {
        return ((Listing) obj).pagedList;
    }
}
