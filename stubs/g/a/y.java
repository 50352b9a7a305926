// Shim for kotlinx.coroutines.CoroutineScope under its shrunk name.
package g.a;

public interface y extends kotlinx.coroutines.CoroutineScope {
}
