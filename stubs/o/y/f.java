// Shim for kotlin.text.StringsKt under its shrunk name: `l` is split with one delimiter.
package o.y;

import java.util.List;

import kotlin.text.StringsKt;

public final class f {
    private f() {
    }

    public static List<String> l(CharSequence text, String delimiter, boolean ignoreCase, int limit) {
        return StringsKt.split(text, new String[]{delimiter}, ignoreCase, limit);
    }
}
