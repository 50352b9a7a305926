package app.client.di

import app.billing.PurchaseRepository
import app.catalog.StampsRepository
import app.collection.CollectionRepository
import app.profile.UserRepository
import g.a.g0
import org.koin.dsl.module

object RepositoryModule {
    @JvmField
    val module = module {
        single { StampsRepository(get(), get(), g0.b_3) }
        single { UserRepository(get(), get(), g0.b_3, 0) }
        single { CollectionRepository(get(), get(), g0.b_3, 0) }
        single { PurchaseRepository(get(), get(), g0.b_3, 0) }
    }
}
