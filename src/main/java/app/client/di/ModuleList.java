/*
 * Gathers the network, app, repository and view-model Koin modules into one list, in that order.
 */
package app.client.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ModuleList {
    public static final List<org.koin.core.module.Module> modules = CollectionsKt.listOf(new org.koin.core.module.Module[]{NetworkModule.module, AppModule.module,
            RepositoryModule.module, ViewModelModule.module});
}
