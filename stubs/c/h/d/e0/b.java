// Shim for com.google.gson.stream.JsonToken under its shrunk name.
package c.h.d.e0;

import com.google.gson.stream.JsonToken;

public final class b {
    public static final JsonToken END_DOCUMENT = JsonToken.END_DOCUMENT;

    private b() {
    }
}
