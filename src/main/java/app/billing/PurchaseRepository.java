/*
 * Holds the purchase web service, the shared-preferences repository and the coroutine dispatcher
 * used for purchase work.
 */
package app.billing;

import app.client.prefs.SharedPreferencesRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import o.t.b.h_2;

public final class PurchaseRepository {
    public final CoroutineDispatcher dispatcher;
    public final SharedPreferencesRepository sharedPreferencesRepository;
    public final PurchaseService purchaseService;

    public PurchaseRepository(PurchaseService purchaseService, SharedPreferencesRepository sharedPreferencesRepository, CoroutineDispatcher dispatcher, int mask) {
        // Bit 4 of the mask selects the default dispatcher
        CoroutineDispatcher resolvedDispatcher;
        // When the mask has the value 4 set, the dispatcher argument is ignored and Dispatchers.IO
        // is used; for example mask 4 gives IO, while mask 0 keeps the passed dispatcher.
        if ((mask & 4) != 0) {
            resolvedDispatcher = Dispatchers.getIO();
        } else {
            resolvedDispatcher = dispatcher;
        }
        h_2.e(purchaseService, "purchaseService");
        h_2.e(sharedPreferencesRepository, "sharedPreferencesRepository");
        h_2.e(resolvedDispatcher, "dispatcher");
        this.purchaseService = purchaseService;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.dispatcher = resolvedDispatcher;
    }
}
