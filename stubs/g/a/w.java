// Shim for kotlinx.coroutines.CoroutineDispatcher under its shrunk name: a dispatcher that hands
// every dispatch on to a real one.
package g.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class w extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;

    public w(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
