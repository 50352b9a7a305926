// Shim for com.google.gson.TypeAdapter under its shrunk name: `a` reads, `b` writes.
package c.h.d;

import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * Offers no toJson, fromJson or nullSafe helpers, unlike Gson's TypeAdapter.
 */
public final class z<T> {
    public final TypeAdapter<T> adapter;

    public z(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public T a(c.h.d.e0.a reader) throws IOException {
        reader.setLenient(reader.f);
        return adapter.read(reader);
    }

    public void b(c.h.d.e0.c_2 writer, T value) throws IOException {
        adapter.write(writer, value);
    }
}
