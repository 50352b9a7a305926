// Shim for com.google.gson.TypeAdapterFactory under its shrunk name.
package c.h.d;

public interface a0 extends com.google.gson.TypeAdapterFactory {
}
