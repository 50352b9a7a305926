// Shim for com.google.gson.LongSerializationPolicy under its shrunk name.
package c.h.d;

public enum x {
    /**
     * Lacks STRING, which Gson's LongSerializationPolicy uses to write longs as strings.
     */
    DEFAULT
}
