// Shim for com.google.gson.internal.Excluder under its shrunk name: `g` is Excluder.DEFAULT, the
// excluder a GsonBuilder starts from.
package c.h.d.c0;

/**
 * Has no settings or methods, unlike Gson's Excluder, which is a TypeAdapterFactory.
 */
public final class o_2 {
    public static final o_2 g = new o_2();

    private o_2() {
    }
}
