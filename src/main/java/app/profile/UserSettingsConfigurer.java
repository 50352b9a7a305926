/*
 * Configures an action bar from a captured user: when invoked with the bar, it shows that user's
 * name as the title and enables the home-as-up button.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function. It expects an ActionBar receiver and always returns Unit.
 */
public final class UserSettingsConfigurer extends Lambda implements Function1 {
    public final User $user;

    public UserSettingsConfigurer(User user) {
        // Arity 1 tells the Kotlin runtime that this function takes one argument.
        super(1);
        this.$user = user;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked, so a non-null argument that is not an ActionBar fails here with
        // ClassCastException.
        androidx.appcompat.app.ActionBar actionBar = (androidx.appcompat.app.ActionBar) obj;
        o.t.b.h_2.e(actionBar, "$receiver");
        actionBar.setTitle(this.$user.name);
        actionBar.setDisplayHomeAsUpEnabled(true);
        return Unit.INSTANCE;
    }
}
