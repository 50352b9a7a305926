// Shim for kotlin.jvm.functions.Function1 under its shrunk name.
package o.t.a;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
