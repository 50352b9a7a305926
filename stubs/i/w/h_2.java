// Shim for androidx.room.RoomDatabase under its shrunk name: `b` assertNotSuspendingTransaction,
// `c` beginTransaction, `j` setTransactionSuccessful, `f` endTransaction.
package i.w;

import androidx.room.RoomDatabase;

public abstract class h_2 extends RoomDatabase {
    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void j() {
        setTransactionSuccessful();
    }

    public void f() {
        endTransaction();
    }
}
