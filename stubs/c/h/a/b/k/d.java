// Shim for com.google.android.gms.tasks.OnCompleteListener under its shrunk name: `a` is
// onComplete, given the task as c.h.a.b.k.i_2.
package c.h.a.b.k;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface d<T> extends OnCompleteListener<T> {
    void a(i_2<T> task);

    @Override
    default void onComplete(Task<T> task) {
        a(new i_2<>(task));
    }
}
