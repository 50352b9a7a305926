// Shim for okio.BufferedSource under its shrunk name.
package q;

import okio.BufferedSource;

public final class h_2 {
    public final BufferedSource source;

    public h_2(BufferedSource source) {
        this.source = source;
    }
}
