/*
 * Registers the quick search, full search and search history view models with Koin, each created
 * per ViewModel owner with its constructor dependencies resolved by type.
 */
package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import se.ur.android_player.presentation.explore.search.FullSearchViewModel
import se.ur.android_player.presentation.explore.search.QuickSearchViewModel
import se.ur.android_player.presentation.explore.search.SearchHistoryViewModel

val searchModule = module {
    viewModelOf(::QuickSearchViewModel)
    viewModelOf(::FullSearchViewModel)
    viewModelOf(::SearchHistoryViewModel)
}
