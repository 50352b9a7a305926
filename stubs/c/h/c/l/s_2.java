// Stand-in for firebase-auth's FirebaseUser (firebase-auth is not served): a user signed in to the
// sign-in stand-in, com.google.firebase.auth.FirebaseAuth, with the ID token the backend knows it
// by. `G0()` is the e-mail.
package c.h.c.l;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class s_2 {
    private final String uid;
    private final String email;
    private final String idToken;

    public s_2(String uid, String email, String idToken) {
        this.uid = uid;
        this.email = email;
        this.idToken = idToken;
    }

    public String getUid() {
        return uid;
    }

    public String G0() {
        return email;
    }

    public Task<t> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new t(idToken));
    }
}
