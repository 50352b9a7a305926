/*
 * Koin module of the repositories, one single instance each; every get() resolves a dependency by
 * type, and their work runs on the IO dispatcher.
 */
package app.client.di

import app.billing.PurchaseRepository
import app.catalog.StampsRepository
import app.collection.CollectionRepository
import app.profile.UserRepository
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

object RepositoryModule {
    @JvmField
    val module = module {
        single { StampsRepository(get(), get(), Dispatchers.IO) }
        single { UserRepository(get(), get(), Dispatchers.IO, 0) }
        single { CollectionRepository(get(), get(), Dispatchers.IO, 0) }
        single { PurchaseRepository(get(), get(), Dispatchers.IO, 0) }
    }
}
