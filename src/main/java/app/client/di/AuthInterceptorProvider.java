/*
 * Koin definition lambda that builds an AuthInterceptor around a String token resolved from the
 * calling scope. The token is looked up each time the definition runs, so a String must be
 * registered in that scope.
 */
package app.client.di;

import app.client.network.AuthInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AuthInterceptorProvider extends Lambda implements Function2 {
    public static final AuthInterceptorProvider INSTANCE = new AuthInterceptorProvider();

    public AuthInterceptorProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        o.t.b.h_2.e(scope, "$receiver");
        o.t.b.h_2.e(parameters, "it");
        // Uses no qualifier and no parameters, so whichever unqualified String definition the
        // scope holds is the one used.
        String token = (String) scope.get(Reflection.getOrCreateKotlinClass(String.class), null, null);
        org.koin.core.module.Module definition = NetworkModule.module;
        return new AuthInterceptor(token);
    }
}
