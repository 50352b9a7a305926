package app.profile;

import o.o_2;

/**
 * One-argument function. It expects an i.b.c.a receiver and always returns o_2.a.
 */
public final class UserSettingsConfigurer extends o.t.b.i_2 implements o.t.a.l_2 {
    public final User $user;

    public UserSettingsConfigurer(User user) {
        super(1);
        this.$user = user;
    }

    @Override
    public Object invoke(Object obj) {
        i.b.c.a actionBar = (i.b.c.a) obj;
        o.t.b.h_2.e(actionBar, "$receiver");
        // Passes the user's name as given, possibly null.
        actionBar.o(this.$user.name);
        actionBar.m(true);
        return o_2.a;
    }
}
