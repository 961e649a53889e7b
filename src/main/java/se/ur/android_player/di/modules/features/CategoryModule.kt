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
      // categoryId is an unqualified String, the same type AgeGroupViewModel requests twice, so only
      // what the resolver supplies at creation sets it. Each CategoryViewModel gets a fresh
      // CategoryRepository, while ChildWorldRepository is the shared single.
      CategoryViewModel(
        categoryId = get<String>(),
        categoryRepository = get<CategoryRepository>(),
        trackingManager = get<CategoryStartPageTrackingManager>(),
        childWorldRepository = get<ChildWorldRepository>(),
        mediaPlayerManager = get<MediaPlayerManager>(),
        remoteConfig = get<RemoteConfigDataSource>(),
        startPageListBuilder = get<StartPageListBuilder>(),
        idlingResource = get<IdlingResource>()
      )
    }
}
