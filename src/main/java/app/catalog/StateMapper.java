/*
 * switchMap function that returns a Listing's networkState when index is 0 and its refreshState
 * when index is 1; the two static instances fix those indexes.
 */
package app.catalog;

import androidx.arch.core.util.Function;

import app.ui.base.Listing;

public final class StateMapper<I, O> implements Function {
    public static final StateMapper networkStateMapper = new StateMapper<>(0);
    public static final StateMapper refreshStateMapper = new StateMapper<>(1);
    public final int index;

    @Override
    public final Object apply(Object obj) {
        int i2 = this.index;
        if (i2 == 0) {
            return ((Listing) obj).networkState;
        }
        if (i2 == 1) {
            return ((Listing) obj).refreshState;
        }
        // Any other index throws NullPointerException.
        throw null;
    }

    public StateMapper(int index) {
        this.index = index;
    }
}
