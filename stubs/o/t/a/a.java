// Shim for kotlin.jvm.functions.Function0 under its shrunk name.
package o.t.a;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
