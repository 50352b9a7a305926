// Shim for com.google.gson.JsonIOException under its shrunk name. The real class is final, so this
// is a JsonParseException, its parent.
package c.h.d;

public class p_2 extends com.google.gson.JsonParseException {
    /**
     * Only a message constructor exists; Gson's JsonIOException can also take a cause.
     */
    public p_2(String message) {
        super(message);
    }
}
