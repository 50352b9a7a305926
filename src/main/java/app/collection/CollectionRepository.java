/*
 * Holds a UserStampService, a SharedPreferencesRepository and a coroutine dispatcher. The
 * dispatcher falls back to Dispatchers.getIO() when bit 4 of defaultsMask is set.
 */
package app.collection;

import app.client.prefs.SharedPreferencesRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import o.t.b.h_2;

public final class CollectionRepository {

    public final CoroutineDispatcher dispatcher;
    public final UserStampService collectionService;
    public final SharedPreferencesRepository sharedPreferencesRepository;

    public CollectionRepository(
            UserStampService collectionService,
            SharedPreferencesRepository sharedPreferencesRepository,
            CoroutineDispatcher dispatcher,
            int defaultsMask) {
        // The dispatcher is resolved before h_2.e sees it, so with bit 4 set the passed argument
        // is ignored even when null. For example, mask 4 gives the IO dispatcher, while mask 0
        // keeps the argument.
        CoroutineDispatcher resolvedDispatcher;
        // Bit 4 of the mask selects the default dispatcher
        if ((defaultsMask & 4) != 0) {
            resolvedDispatcher = Dispatchers.getIO();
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
