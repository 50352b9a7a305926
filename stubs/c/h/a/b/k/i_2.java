// Shim for com.google.android.gms.tasks.Task under its shrunk name: `p` is isSuccessful, `l`
// getResult.
package c.h.a.b.k;

import com.google.android.gms.tasks.Task;

public final class i_2<T> {
    public final Task<T> task;

    public i_2(Task<T> task) {
        this.task = task;
    }

    public boolean p() {
        return task.isSuccessful();
    }

    public T l() {
        return task.getResult();
    }
}
