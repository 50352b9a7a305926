// Shim for okhttp3.ResponseBody under its shrunk name: `e_2` is the cached reader, `d()` source,
// `c()` contentType; `j0.a` is its BOM-aware reader.
package p;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

public final class j0 {
    public final ResponseBody body;
    public Reader e_2;

    public j0(ResponseBody body) {
        this.body = body;
    }

    public q.h_2 d() {
        return new q.h_2(body.source());
    }

    public x c() {
        MediaType contentType = body.contentType();
        return contentType != null ? new x(contentType) : null;
    }

    public void close() {
        body.close();
    }

    public static final class a extends Reader {
        private final q.h_2 source;
        private final Charset charset;
        private Reader delegate;

        public a(q.h_2 source, Charset charset) {
            this.source = source;
            this.charset = charset;
        }

        @Override
        public int read(char[] buffer, int offset, int count) throws IOException {
            // Reading after close() is not refused here, while OkHttp's reader throws "Stream
            // closed".
            if (delegate == null) {
                // A byte order mark, when there is one, decides the charset.
                Charset actual = Util.bomAwareCharset(source.source, charset);
                delegate = new InputStreamReader(source.source.inputStream(), actual);
            }
            return delegate.read(buffer, offset, count);
        }

        @Override
        public void close() throws IOException {
            if (delegate != null) {
                delegate.close();
            } else {
                source.source.close();
            }
        }
    }
}
