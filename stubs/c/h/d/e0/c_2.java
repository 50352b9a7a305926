// Shim for com.google.gson.stream.JsonWriter under its shrunk name.
package c.h.d.e0;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

public class c_2 extends JsonWriter {
    public c_2(Writer out) {
        super(out);
    }
}
