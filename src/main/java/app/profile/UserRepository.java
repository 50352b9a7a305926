/*
 * Holds the user service, the shared preferences repository and a coroutine dispatcher,
 * substituting the IO dispatcher when the defaults mask asks for it.
 */
package app.profile;

import app.client.prefs.SharedPreferencesRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class UserRepository {
    public final CoroutineDispatcher dispatcher;
    public final SharedPreferencesRepository sharedPreferencesRepository;
    public final UserService userService;

    /**
     * With a mask of 4 the dispatcher argument is ignored and IO is used even if one was passed.
     * With 0 the argument is kept, and it goes through the same helper call as the other two.
     */
    public UserRepository(UserService userService, SharedPreferencesRepository sharedPreferencesRepository, CoroutineDispatcher dispatcher, int defaultsMask) {
        CoroutineDispatcher resolvedDispatcher;
        // Bit 4 of the mask selects the default dispatcher
        if ((defaultsMask & 4) != 0) {
            resolvedDispatcher = Dispatchers.getIO();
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
