/*
 * Koin definition lambda that assembles a c.h.d.j_2 from fixed policy constants and three factory
 * lists, using the same argument order as GsonConverterFactoryProvider. The map and lists are
 * created fresh on every call, so each instance gets its own mutable collections.
 */
package app.client.di;

import c.h.d.a0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements Function2 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        o.t.b.h_2.e(scope, "$receiver");
        o.t.b.h_2.e(parameters, "it");
        org.koin.core.module.Module definition = NetworkModule.module;
        c.h.d.c0.o_2 excluder = c.h.d.c0.o_2.g;
        c.h.d.x serializationPolicy = c.h.d.x.DEFAULT;
        c.h.d.c_2 namingPolicy = c.h.d.c_2.IDENTITY;
        // The map and both source lists stay empty, since nothing is added to them before
        // construction.
        HashMap instanceCreators = new HashMap<>();
        ArrayList<a0> factories = new ArrayList<>();
        ArrayList<a0> hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        // Sized for both lists plus three extra slots. With both lists empty this is 0 + 0 + 3 =
        // 3.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList<a0> allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Each reversal puts later-added factories first. On empty input both reversals change
        // nothing, and allFactories stays empty.
        Collections.reverse(allFactories);
        ArrayList<a0> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        c.h.d.j_2 gson = new c.h.d.j_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false,
                false, false, serializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
        o.t.b.h_2.d(gson, "GsonBuilder().create()");
        return gson;
    }
}
