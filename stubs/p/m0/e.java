// Shim for okhttp3.internal.Util under its shrunk name: `c` is checkDuration.
package p.m0;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class e {
    private e() {
    }

    public static int c(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}
