package se.ur.android_player.di.modules.features

import android.content.res.Resources
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import se.ur.android_player.domain.repository.CategoryRepository
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.presentation.explore.browse.BrowseViewModel
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker

/**
 * Encapsulates the set of instructions that define
 * the application's module definition as part of the
 * app's DI configuration.
 */
public val browseModule: Module = module {
    viewModel<BrowseViewModel>() {
      // The parameter named context is given Resources. CategoryRepository is a factory, so each
      // BrowseViewModel gets its own, while ChildWorldRepository is the shared single.
      BrowseViewModel(
        resources = get<Resources>(),
        categoryRepository = get<CategoryRepository>(),
        childWorldRepository = get<ChildWorldRepository>(),
        usageAnalyticsTracker = get<UsageAnalyticsTracker>()
      )
    }
}
