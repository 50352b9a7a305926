/*
 * Koin definition lambda that builds a UserService from the scope's z and GsonConverterFactory,
 * passing both and a base URL from NetworkModule.baseUrl to a fresh b0.b. It uses the same base
 * URL string as the PurchaseService and UserStampService providers. Each run creates a new builder
 * and service.
 */
package app.client.di;

import app.profile.UserService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import p.z;

import retrofit2.converter.gson.GsonConverterFactory;

import s.b0;

public final class UserServiceProvider extends Lambda implements Function2 {
    public static final UserServiceProvider INSTANCE = new UserServiceProvider();

    public UserServiceProvider() {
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
        Object service = builder.c().b(UserService.class);
        return (UserService) service;
    }
}
