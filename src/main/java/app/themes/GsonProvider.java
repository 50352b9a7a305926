/*
 * Lazy supplier that resolves a j_2 instance from the root scope of the Koin registry that
 * CoroutineHelper.getKoin returns for the held component. The lookup happens only when the value
 * is first read. The qualifier and parameters are not kept.
 */
package app.themes;

import android.content.ComponentCallbacks;

import app.billing.util.CoroutineHelper;

import c.h.d.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class GsonProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    public GsonProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return CoroutineHelper.getKoin(this.$this_inject).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(j_2.class), null, null);
    }
}
