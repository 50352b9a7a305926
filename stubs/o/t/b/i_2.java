// Shim for kotlin.jvm.internal.Lambda under its shrunk name.
package o.t.b;

import kotlin.jvm.internal.Lambda;

public abstract class i_2<R> extends Lambda<R> {
    public i_2(int arity) {
        super(arity);
    }
}
