// Stand-in for Firebase sign-in (firebase-auth is not served), a sign-in service that is not
// rebuilt here: one instance per process, with no user signed in until a run or a test calls
// signIn. `f` is the signed-in user, as the app reads it.
package com.google.firebase.auth;

import c.h.c.l.s_2;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public s_2 f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public s_2 getCurrentUser() {
        return f;
    }

    public void signIn(s_2 user) {
        f = user;
    }

    public void signOut() {
        f = null;
    }
}
