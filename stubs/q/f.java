// Shim for okio.Buffer under its shrunk name: `l` is readByteString.
package q;

import okio.Buffer;

public final class f {
    public final Buffer buffer = new Buffer();

    public i_2 l() {
        return new i_2(buffer.readByteString());
    }
}
