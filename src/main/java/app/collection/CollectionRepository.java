package app.collection;

import app.client.prefs.SharedPreferencesRepository;

import g.a.g0;
import g.a.w;

import o.t.b.h_2;

/**
 * Holds the stamp service, the preferences repository and the dispatcher for collection work. The
 * mask argument decides whether the dispatcher passed in is kept.
 */
public final class CollectionRepository {

    public final w dispatcher;
    public final UserStampService collectionService;
    public final SharedPreferencesRepository sharedPreferencesRepository;

    public CollectionRepository(
            UserStampService collectionService,
            SharedPreferencesRepository sharedPreferencesRepository,
            w dispatcher,
            int defaultsMask) {
        w resolvedDispatcher;
        // Bit 4 of the mask selects the default dispatcher
        if ((defaultsMask & 4) != 0) {
            resolvedDispatcher = g0.b_3;
        } else {
            resolvedDispatcher = dispatcher;
        }
        h_2.e(collectionService, "collectionService");
        h_2.e(sharedPreferencesRepository, "sharedPreferencesRepository");
        h_2.e(resolvedDispatcher, "dispatcher");
        this.collectionService = collectionService;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.dispatcher = resolvedDispatcher;
    }
}
