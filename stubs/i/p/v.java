// Shim for androidx.lifecycle.Observer under its shrunk name: `a` is onChanged.
package i.p;

import androidx.lifecycle.Observer;

public interface v<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
