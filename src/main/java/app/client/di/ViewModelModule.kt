/*
 * Koin module of the view models; each is created through the owner's ViewModelProvider, so an
 * activity and the fragments sharing it get one instance while it lives.
 */
package app.client.di

import app.billing.PurchaseViewModel
import app.catalog.CatalogViewModel
import app.catalog.StampDetailViewModel
import app.profile.ProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ViewModelModule {
    @JvmField
    val module = module {
        viewModel { CatalogViewModel(get(), get()) }
        viewModel { StampDetailViewModel(get(), get()) }
        viewModel { ProfileViewModel(get()) }
        viewModel { PurchaseViewModel(get()) }
    }
}
