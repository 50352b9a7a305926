/*
 * Koin module of app-wide singletons: each single is created once, on first request, and
 * PrefsProvider's second argument is resolved from the container by type.
 */
package app.client.di

import app.billing.BillingRepository
import app.client.prefs.SharedPreferencesRepository
import app.utilities.PrefsProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object AppModule {
    @JvmField
    val module = module {
        single { SharedPreferencesRepository(androidContext()) }
        single { PrefsProvider(androidContext(), get()) }
        single { BillingRepository(androidApplication()) }
    }
}
