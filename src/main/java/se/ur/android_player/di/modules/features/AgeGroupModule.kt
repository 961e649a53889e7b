package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import se.ur.android_player.domain.repository.SearchRepository
import se.ur.android_player.domain.repository.StartPageRepository
import se.ur.android_player.domain.repository.TranslationsRepository
import se.ur.android_player.presentation.agegroup.AgeGroupViewModel
import se.ur.android_player.presentation.startpage.StartPageListBuilder
import se.ur.android_player.statistics.managers.AgeGroupTrackingManager
import se.ur.android_player.test.espresso.IdlingResource

/**
 * Encapsulates the set of instructions that define
 * the application's module definition as part of the
 * app's DI configuration.
 */
public val ageGroupModule: Module = module {
    // Created through the Android ViewModel store, so one instance is kept per owner rather than
    // per get call.
    viewModel<AgeGroupViewModel>() {
      // ageGroup and title are both requested as plain String with no qualifier, so only the
      // order of these two lookups tells them apart; reordering them can swap their values.
      AgeGroupViewModel(
        ageGroup = get<String>(),
        title = get<String>(),
        startPageRepository = get<StartPageRepository>(),
        searchRepository = get<SearchRepository>(),
        translationsRepository = get<TranslationsRepository>(),
        startPageListBuilder = get<StartPageListBuilder>(),
        trackingManager = get<AgeGroupTrackingManager>(),
        idlingResource = get<IdlingResource>()
      )
    }
}
