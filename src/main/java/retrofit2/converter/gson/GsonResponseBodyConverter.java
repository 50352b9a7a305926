/*
 * Reads one JSON value out of a response body. It takes the body's cached character reader or
 * makes one, wraps it in jsonReader set from gson.j, and parses with the adapter. It then requires
 * the document to end at that point, and it closes the body on every path after the cast.
 */
package retrofit2.converter.gson;

import c.h.d.j_2;
import c.h.d.p_2;
import c.h.d.z;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import p.j0;
import p.x;

import s.h_2;

public final class GsonResponseBodyConverter<T> implements h_2 {
    public final j_2 gson;
    public final z<T> adapter;

    public GsonResponseBodyConverter(j_2 gson, z<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        // A value that is not a j0 throws ClassCastException here, before the body is read or
        // closed.
        j0 body = (j0) value;
        // The reader is cached on the body, so a later conversion of the same body reuses it.
        Reader reader = body.e_2;
        if (reader == null) {
            // create the body's reader once, using its declared charset or UTF-8
            q.h_2 source = body.d();
            x contentType = body.c();
            // UTF-8 also stays when contentType is null or its c_4 is null.
            Charset charset = StandardCharsets.UTF_8;
            if (contentType != null) {
                // Charset.forName reports bad and unsupported names with IllegalArgumentException
                // subclasses, so any such name falls back to UTF-8.
                try {
                    // c_4 is passed to Charset.forName, so a name such as "ISO-8859-1" decodes the
                    // body as Latin-1.
                    String charsetName = contentType.c_4;
                    if (charsetName != null) {
                        charset = Charset.forName(charsetName);
                    }
                } catch (IllegalArgumentException e) {
                    // unknown charset: keep UTF-8
                }
            }
            // Cached on the body before parsing, so even a failed parse leaves the reader stored.
            reader = new j0.a(source, charset);
            body.e_2 = reader;
        }

        c.h.d.e0.a jsonReader = new c.h.d.e0.a(reader);
        // Copies gson.j into the reader's f field before anything is read, so every parse uses the
        // shared instance's setting.
        jsonReader.f = gson.j;

        Object result;
        try {
            // Errors from adapter.a pass through as thrown; result is set only when both the parse
            // and the end check succeed.
            result = this.adapter.a(jsonReader);
            // Anything after the first JSON value is rejected rather than ignored.
            if (jsonReader.J() != c.h.d.e0.b.END_DOCUMENT) {
                throw new p_2("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether parsing succeeds or throws, including the
            // trailing-content error.
            body.close();
        }
        return result;
    }
}
