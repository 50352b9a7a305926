// Stand-in for firebase-auth's GetTokenResult (firebase-auth is not served): `a` is the token.
package c.h.c.l;

public final class t {
    public final String a;

    public t(String token) {
        this.a = token;
    }
}
