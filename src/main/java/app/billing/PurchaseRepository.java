package app.billing;

import app.client.prefs.SharedPreferencesRepository;

import g.a.g0;
import g.a.w;

import o.t.b.h_2;

public final class PurchaseRepository {
    public final w dispatcher;
    public final SharedPreferencesRepository sharedPreferencesRepository;
    public final PurchaseService purchaseService;

    public PurchaseRepository(PurchaseService purchaseService, SharedPreferencesRepository sharedPreferencesRepository, w dispatcher, int mask) {
        // Bit 4 of the mask selects the default dispatcher
        w resolvedDispatcher;
        // Example: mask 5 has value 4 set, so the dispatcher argument is ignored; mask 3 does not,
        // so the argument is kept.
        if ((mask & 4) != 0) {
            resolvedDispatcher = g0.b_3;
        } else {
            resolvedDispatcher = dispatcher;
        }
        // These checks see the resolved dispatcher, not the argument.
        h_2.e(purchaseService, "purchaseService");
        h_2.e(sharedPreferencesRepository, "sharedPreferencesRepository");
        h_2.e(resolvedDispatcher, "dispatcher");
        this.purchaseService = purchaseService;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.dispatcher = resolvedDispatcher;
    }
}
