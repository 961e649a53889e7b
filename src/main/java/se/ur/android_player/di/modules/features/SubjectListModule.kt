/*
 * Registers the subject tree's two view models with Koin.
 */
package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import se.ur.android_player.presentation.explore.browse.SubjectListViewModel
import se.ur.android_player.presentation.explore.browse.SubjectProductListingViewModel

/**
 * The subject tree's view models; each takes its subject id as a parameter from the fragment.
 */
val subjectListModule: Module = module {
    // params.get() takes the first passed parameter of the constructor's type. If the fragment
    // passes none of that type, creation throws.
    viewModel { params ->
        SubjectListViewModel(
            parentSubjectId = params.get(),
            subjectTreeRepository = get(),
            resources = get(),
            usageAnalyticsTracker = get(),
        )
    }
    // Same parameter rule as above, here for the subject whose products are listed.
    viewModel { params ->
        SubjectProductListingViewModel(
            subjectId = params.get(),
            subjectTreeRepository = get(),
            resources = get(),
        )
    }
}
