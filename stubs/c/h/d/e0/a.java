// Shim for com.google.gson.stream.JsonReader under its shrunk name: `f` is lenient (applied when a
// c.h.d.z reads), `J()` is peek.
package c.h.d.e0;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

public class a extends JsonReader {
    public boolean f;

    public a(Reader in) {
        super(in);
    }

    public JsonToken J() throws IOException {
        return peek();
    }
}
