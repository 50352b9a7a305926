/*
 * Koin module wiring the network stack: each definition delegates to a provider object, and the
 * cast fixes the type it is registered under, so services can be injected by that type.
 */
package app.client.di

import app.billing.PurchaseService
import app.client.catalog.CatalogService
import app.client.network.AuthInterceptor
import app.collection.UserStampService
import app.profile.UserService
import c.h.d.j_2
import org.koin.dsl.module
import p.z
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {
    /**
     * The prefix baseUrl swaps out when the system property is set; URLs not containing it come
     * back unchanged.
     */
    private const val GIVEN_BACKEND = "https://api.backend.example/"

    @JvmField
    val module = module {
        single { GsonProvider.INSTANCE.invoke(this, it) as j_2 }
        single { GsonConverterFactoryProvider.INSTANCE.invoke(this, it) as GsonConverterFactory }
        single { OkHttpClientProvider.INSTANCE.invoke(this, it) as z }
        // factory, unlike single, builds a new interceptor on every request for one.
        factory { AuthInterceptorProvider.INSTANCE.invoke(this, it) as AuthInterceptor }
        single { CatalogServiceProvider.INSTANCE.invoke(this, it) as CatalogService }
        single { UserServiceProvider.INSTANCE.invoke(this, it) as UserService }
        single { UserStampServiceProvider.INSTANCE.invoke(this, it) as UserStampService }
        single { PurchaseServiceProvider.INSTANCE.invoke(this, it) as PurchaseService }
    }

    /**
     * The given service URL, or, when the system property stampclub.backend names another
     * backend (such as a server on this machine), the same path on that one.
     */
    @JvmStatic
    fun baseUrl(url: String): String =
        System.getProperty("stampclub.backend")?.let { url.replace(GIVEN_BACKEND, it) } ?: url
}
