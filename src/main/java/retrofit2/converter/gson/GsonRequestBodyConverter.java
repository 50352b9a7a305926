/*
 * Converts one value for a request. adapter.b writes the value as JSON through a UTF-8 writer
 * chain into buffer, and whatever buffer.l() returns becomes the content of a d0 tagged with
 * MEDIA_TYPE. The buffer and writers are made fresh on each call, so one converter can serve many
 * requests.
 */
package retrofit2.converter.gson;

import c.h.d.j_2;
import c.h.d.z;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import p.d0;
import p.x;

import q.e;
import q.f;
import q.i_2;

import s.h_2;

public final class GsonRequestBodyConverter<T> implements h_2 {
    public static final x MEDIA_TYPE = x.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final j_2 gson;
    public final z<T> adapter;

    public GsonRequestBodyConverter(j_2 gson, z<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        // A new buffer on every call, so nothing carries over from one request to the next.
        f buffer = new f();
        // Encodes with UTF-8, which matches the charset declared in MEDIA_TYPE.
        OutputStreamWriter writer = new OutputStreamWriter(new e(buffer), UTF_8);
        c.h.d.e0.c_2 jsonWriter = gson.f(writer);
        // The cast is not checked at run time because of erasure, so a value of another type
        // reaches adapter.b unchanged.
        adapter.b(jsonWriter, (T) value);
        // Must run before buffer.l() reads the bytes; output still pending in the writers would
        // otherwise be left out of the body.
        jsonWriter.close();
        i_2 content = buffer.l();
        return new d0(MEDIA_TYPE, content);
    }
}
