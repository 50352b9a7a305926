// Shim for kotlinx.coroutines.Dispatchers under its shrunk name: `b_3` is Dispatchers.IO.
package g.a;

import kotlinx.coroutines.Dispatchers;

public final class g0 {
    public static final w b_3 = new w(Dispatchers.getIO());

    private g0() {
    }
}
