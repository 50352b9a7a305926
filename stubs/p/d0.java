// Shim for the okhttp3.RequestBody made from a media type and bytes, under its shrunk name.
package p;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

public final class d0 extends g0 {
    public final x mediaType;
    public final q.i_2 content;

    public d0(x mediaType, q.i_2 content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public MediaType contentType() {
        return mediaType != null ? mediaType.mediaType : null;
    }

    @Override
    public long contentLength() {
        return content.byteString.size();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content.byteString);
    }
}
