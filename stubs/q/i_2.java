// Shim for okio.ByteString under its shrunk name.
package q;

import okio.ByteString;

public final class i_2 {
    public final ByteString byteString;

    public i_2(ByteString byteString) {
        this.byteString = byteString;
    }
}
