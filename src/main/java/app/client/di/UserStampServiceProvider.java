/*
 * Koin definition lambda that builds the UserStampService taken by CollectionRepository and by
 * both stamp paging factories. It passes the scope's z and GsonConverterFactory and a base URL
 * from NetworkModule.baseUrl to a fresh b0.b, sharing that URL string with the PurchaseService and
 * UserService providers.
 */
package app.client.di;

import app.collection.UserStampService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import p.z;

import retrofit2.converter.gson.GsonConverterFactory;

import s.b0;

public final class UserStampServiceProvider extends Lambda implements Function2 {
    public static final UserStampServiceProvider INSTANCE = new UserStampServiceProvider();

    public UserStampServiceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        o.t.b.h_2.e(scope, "$receiver");
        o.t.b.h_2.e(parameters, "it");
        // Both lookups are unqualified, so matching definitions must exist in the loaded modules,
        // or resolution fails when this runs.
        z client = (z) scope.get(Reflection.getOrCreateKotlinClass(z.class), null, null);
        GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) scope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
        b0.b builder = new b0.b();
        builder.b(NetworkModule.baseUrl("https://api.backend.example/members/"));
        builder.d(client);
        builder.a(gsonConverterFactory);
        Object service = builder.c().b(UserStampService.class);
        return (UserStampService) service;
    }
}
