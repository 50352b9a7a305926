package app.profile;

import app.client.prefs.SharedPreferencesRepository;

import g.a.g0;
import g.a.w;

public final class UserRepository {
    public final w dispatcher;
    public final SharedPreferencesRepository sharedPreferencesRepository;
    public final UserService userService;

    public UserRepository(UserService userService, SharedPreferencesRepository sharedPreferencesRepository, w dispatcher, int defaultsMask) {
        w resolvedDispatcher;
        // Bit 4 of the mask selects the default dispatcher
        if ((defaultsMask & 4) != 0) {
            resolvedDispatcher = g0.b_3;
        } else {
            resolvedDispatcher = dispatcher;
        }
        o.t.b.h_2.e(userService, "userService");
        o.t.b.h_2.e(sharedPreferencesRepository, "sharedPreferencesRepository");
        o.t.b.h_2.e(resolvedDispatcher, "dispatcher");
        this.userService = userService;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.dispatcher = resolvedDispatcher;
    }
}
