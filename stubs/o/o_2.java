// Shim for kotlin.Unit under its shrunk name: `a` is Unit.INSTANCE.
package o;

public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o_2() {
    }
}
