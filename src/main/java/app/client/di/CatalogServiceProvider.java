/*
 * Koin definition lambda that builds a CatalogService. It pulls a z instance and a
 * GsonConverterFactory out of the scope, hands them and a base URL from NetworkModule.baseUrl to a
 * fresh b0.b, and asks the built object for an implementation of the interface. Each run creates a
 * new builder and a new service object.
 */
package app.client.di;

import app.client.catalog.CatalogService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import p.z;

import retrofit2.converter.gson.GsonConverterFactory;

import s.b0;

public final class CatalogServiceProvider extends Lambda implements Function2 {
    public static final CatalogServiceProvider INSTANCE = new CatalogServiceProvider();

    public CatalogServiceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        o.t.b.h_2.e(scope, "$receiver");
        o.t.b.h_2.e(parameters, "it");
        // Both lookups are unqualified, so the loaded modules must register a z and a
        // GsonConverterFactory, or resolution fails when this runs.
        z client = (z) scope.get(Reflection.getOrCreateKotlinClass(z.class), null, null);
        GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) scope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
        b0.b builder = new b0.b();
        builder.b(NetworkModule.baseUrl("https://api.backend.example/catalog/"));
        builder.d(client);
        builder.a(gsonConverterFactory);
        Object service = builder.c().b(CatalogService.class);
        return (CatalogService) service;
    }
}
