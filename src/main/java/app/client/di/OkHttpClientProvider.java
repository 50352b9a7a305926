/*
 * Koin definition lambda that builds a z from a z.b configured with two interceptors and three
 * timeout fields. No scope lookups are made, so this definition depends on nothing else in the
 * module.
 */
package app.client.di;

import app.client.network.RequestInterceptor;
import app.client.network.ResponseInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import p.z;

public final class OkHttpClientProvider extends Lambda implements Function2 {
    public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    public OkHttpClientProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        o.t.b.h_2.e(scope, "$receiver");
        o.t.b.h_2.e(parameters, "it");
        org.koin.core.module.Module definition = NetworkModule.module;
        z.b builder = new z.b();
        // Interceptors are added in call order, so RequestInterceptor is registered ahead of
        // ResponseInterceptor.
        builder.a(new RequestInterceptor());
        builder.a(new ResponseInterceptor());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // x, y and z_2 each take the result of the same call with 30 and TimeUnit.SECONDS, so all
        // three start out equal. Changing one timeout means editing only its own line.
        builder.x = p.m0.e.c("timeout", 30L, timeUnit);
        builder.y = p.m0.e.c("timeout", 30L, timeUnit);
        builder.z_2 = p.m0.e.c("timeout", 30L, timeUnit);
        // Built last, after every builder field has been set.
        return new z(builder);
    }
}
