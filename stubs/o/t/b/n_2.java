// Shim for kotlin.jvm.internal.Reflection under its shrunk name.
package o.t.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class n_2 {
    private n_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
