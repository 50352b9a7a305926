// Shim for kotlin.collections.CollectionsKt under its shrunk name: `d` is listOf.
package o.q;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c_2 {
    private c_2() {
    }

    public static <T> List<T> d(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
