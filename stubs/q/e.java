// Shim for okio.Buffer's output stream under its shrunk name: bytes written go into the buffer.
package q;

import java.io.OutputStream;

public final class e extends OutputStream {
    private final f buffer;

    public e(f buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int b) {
        buffer.buffer.writeByte(b);
    }

    @Override
    public void write(byte[] data, int offset, int count) {
        buffer.buffer.write(data, offset, count);
    }
}
