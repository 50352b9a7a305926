// Shim for okhttp3.RequestBody under its shrunk name.
package p;

public abstract class g0 extends okhttp3.RequestBody {
}
