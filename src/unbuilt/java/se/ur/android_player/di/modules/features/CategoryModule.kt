package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.domain.repository.CategoryRepository
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.presentation.category.CategoryViewModel
import se.ur.android_player.presentation.startpage.StartPageListBuilder
import se.ur.android_player.statistics.managers.CategoryStartPageTrackingManager
import se.ur.android_player.test.espresso.IdlingResource

/**
 * Encapsulates the set of instructions that define
 * the application's module definition as part of the
 * app's DI configuration.
 */
public val categoryModule: Module = module {
    viewModel<CategoryViewModel>() {
      // source is an unqualified String, the same type AgeGroupViewModel requests twice, so only
      // what the resolver supplies at creation sets it. Each CategoryViewModel gets a fresh
      // CategoryRepository, while ChildWorldRepository is the shared single.
      CategoryViewModel(
        source = get<String>(),
        categoryRepository = get<CategoryRepository>(),
        categoryStartPageTracking = get<CategoryStartPageTrackingManager>(),
        childWorldRepository = get<ChildWorldRepository>(),
        mediaPlayerManager = get<MediaPlayerManager>(),
        remoteConfigDataSource = get<RemoteConfigDataSource>(),
        startPageListBuilder = get<StartPageListBuilder>(),
        idlingResource = get<IdlingResource>()
      )
    }
}
