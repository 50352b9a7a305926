/*
 * Koin definition lambda that returns a GsonConverterFactory wrapping a newly built c.h.d.j_2.
 * That object gets fixed policy constants, an empty map and three empty lists, so nothing
 * app-specific is passed in.
 */
package app.client.di;

import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider extends Lambda implements Function2 {
    public static final GsonConverterFactoryProvider INSTANCE = new GsonConverterFactoryProvider();

    public GsonConverterFactoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        o.t.b.h_2.e(scope, "$receiver");
        o.t.b.h_2.e(parameters, "it");
        org.koin.core.module.Module definition = NetworkModule.module;
        // The arguments are positional, seven booleans, then two 2s, then three lists. The order
        // mirrors the call in GsonProvider, except that here all three collections come from
        // Collections.emptyMap and Collections.emptyList.
        c.h.d.j_2 gson = new c.h.d.j_2(c.h.d.c0.o_2.g, c.h.d.c_2.IDENTITY, Collections.emptyMap(), false, false,
                false, true, false, false, false, c.h.d.x.DEFAULT, null, 2, 2, Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList());
        GsonConverterFactory create = new GsonConverterFactory(gson);
        o.t.b.h_2.d(create, "GsonConverterFactory.create()");
        return create;
    }
}
