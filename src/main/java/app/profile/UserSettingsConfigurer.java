package app.profile;

import o.o_2;

/**
 * One-argument function. It expects an ActionBar receiver and always returns o_2.a.
 */
public final class UserSettingsConfigurer extends o.t.b.i_2 implements o.t.a.l_2 {
    public final User $user;

    public UserSettingsConfigurer(User user) {
        super(1);
        this.$user = user;
    }

    @Override
    public Object invoke(Object obj) {
        androidx.appcompat.app.ActionBar actionBar = (androidx.appcompat.app.ActionBar) obj;
        o.t.b.h_2.e(actionBar, "$receiver");
        // Passes the user's name as given, possibly null.
        actionBar.setTitle(this.$user.name);
        actionBar.setDisplayHomeAsUpEnabled(true);
        return o_2.a;
    }
}
