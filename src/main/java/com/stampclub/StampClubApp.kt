/*
 * Starts Koin with this Application as its Android context and the modules from ModuleList
 * whenever the Application is created. Later lookups such as by viewModel() and get() are resolved
 * from those modules.
 */
package com.stampclub

import android.app.Application
import app.client.di.ModuleList
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class StampClubApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // A host that makes the Application again in one process, as Robolectric does for each
        // test, finds Koin started by the last one.
        stopKoin()
        startKoin {
            androidContext(this@StampClubApp)
            modules(ModuleList.modules)
        }
    }
}
