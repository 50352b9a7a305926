// Shim for okhttp3.MediaType under its shrunk name: `a` parses, `c_4` is the charset's name.
package p;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public final class x {
    public final MediaType mediaType;
    public final String c_4;

    public x(MediaType mediaType) {
        this.mediaType = mediaType;
        Charset charset = mediaType.charset();
        this.c_4 = charset != null ? charset.name() : null;
    }

    public static x a(String text) {
        MediaType mediaType = MediaType.parse(text);
        return mediaType != null ? new x(mediaType) : null;
    }
}
