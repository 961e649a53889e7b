/*
 * Gathers feature, data and infrastructure modules into one Koin module, so startup can load them
 * as one. It also adds three bindings of its own for platform objects and the theme provider.
 */
package se.ur.android_player.di.modules

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import org.koin.dsl.module
import se.ur.android_player.api.di.apiNetworkModule
import se.ur.android_player.database.di.databaseModule
import se.ur.android_player.di.modules.features.ageGroupModule
import se.ur.android_player.di.modules.features.announcementModule
import se.ur.android_player.di.modules.features.browseModule
import se.ur.android_player.di.modules.features.categoryModule
import se.ur.android_player.di.modules.features.exploreModule
import se.ur.android_player.di.modules.features.mainModule
import se.ur.android_player.di.modules.features.myPageModule
import se.ur.android_player.di.modules.features.productDetailsModule
import se.ur.android_player.di.modules.features.productListingModule
import se.ur.android_player.di.modules.features.profileSelectionModule
import se.ur.android_player.di.modules.features.searchModule
import se.ur.android_player.di.modules.features.settingsModule
import se.ur.android_player.di.modules.features.startPageModule
import se.ur.android_player.di.modules.features.subjectListModule
import se.ur.android_player.di.modules.features.webViewModule
import se.ur.android_player.mediaplayer.di.mediaPlayerModule
import se.ur.android_player.statistics.di.statisticsModule
import se.ur.android_player.utils.di.utilsModule

/**
 * The aggregate module the app starts Koin with: every feature and infrastructure module, then
 * Resources and a main-thread Handler (new ones on each request) and a new ThemeProvider on every
 * request.
 */
val appModule = module {
    // Names without an import, such as idlingResourceModule, networkModule and prefsModule, come
    // from this package.
    includes(
        ageGroupModule,
        announcementModule,
        apiNetworkModule,
        browseModule,
        categoryModule,
        databaseModule,
        dataSourceModule,
        exploreModule,
        idlingResourceModule,
        mainModule,
        mediaPlayerModule,
        myPageModule,
        networkModule,
        prefsModule,
        productListingModule,
        productDetailsModule,
        profileSelectionModule,
        repositoryModule,
        searchModule,
        settingsModule,
        startPageModule,
        subjectListModule,
        statisticsModule,
        utilsModule,
        webViewModule,
    )
    // Needs a Context binding in the graph; the Resources are read from it again on each
    // injection.
    factory<Resources> { get<Context>().resources }
    // Bound to the main looper, so work posted through an injected Handler runs on the main thread
    // whichever thread requested it.
    factory<Handler> { Handler(Looper.getMainLooper()) }
    // The ThemeProviderDefinition instance is the definition lambda itself; each call resolves
    // ProfileSettingsDataSource from the requesting scope.
    factory(definition = ThemeProviderDefinition())
}
