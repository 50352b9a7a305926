// Stand-in for firebase-auth's FirebaseUser (firebase-auth is not served): a user signed in to the
// sign-in stand-in, FirebaseAuth, with the ID token the backend knows it by.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String idToken;

    public FirebaseUser(String uid, String email, String idToken) {
        this.uid = uid;
        this.email = email;
        this.idToken = idToken;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored and the task is already finished, while Firebase may fetch a
        // fresh token.
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
