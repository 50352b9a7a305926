package s.g0.a;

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

public final class b<T> implements h_2 {
    public static final x c = x.a("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");

    public final j_2 a;
    public final z<T> b;

    public b(j_2 gson, z<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        f buffer = new f();
        // Encodes with UTF-8, which matches the charset declared in the media type c.
        OutputStreamWriter writer = new OutputStreamWriter(new e(buffer), d);
        c.h.d.e0.c_2 jsonWriter = a.f(writer);
        b.b(jsonWriter, (T) value);
        // Must run before buffer.l() reads the bytes; output still pending in the writers would
        // otherwise be left out of the body.
        jsonWriter.close();
        x mediaType = c;
        i_2 content = buffer.l();
        return new d0(mediaType, content);
    }
}
