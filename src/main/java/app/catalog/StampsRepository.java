/*
 * Bundles what the catalog fetches need; CatalogThemesFetch and SeriesStampsFetch call its api
 * field directly, and RepositoryModule builds a single instance with the IO dispatcher.
 */
package app.catalog;

import app.client.catalog.CatalogService;
import app.utilities.PrefsProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import o.t.b.h_2;

/**
 * Holds the catalog API, the preferences its queries are built from and the dispatcher for catalog
 * work.
 */
public final class StampsRepository {
    /**
     * Public final fields, read directly by the fetch classes rather than through getters.
     */
    public final CatalogService api;
    public final PrefsProvider prefs;
    public final CoroutineDispatcher dispatcher;

    public StampsRepository(CatalogService api, PrefsProvider prefs, CoroutineDispatcher dispatcher) {
        h_2.e(api, "api");
        h_2.e(prefs, "prefs");
        h_2.e(dispatcher, "dispatcher");
        this.api = api;
        this.prefs = prefs;
        this.dispatcher = dispatcher;
    }
}
