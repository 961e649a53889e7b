package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import se.ur.android_player.domain.repository.AnnouncementRepository
import se.ur.android_player.presentation.announcement.AnnouncementViewModel

/**
 * Encapsulates the set of instructions that define
 * the application's module definition as part of the
 * app's DI configuration.
 */
public val announcementModule: Module = module {
    // One instance per ViewModel owner; the AnnouncementRepository it receives is the shared
    // single, so every such view model sees the same repository.
    viewModel<AnnouncementViewModel>() {
      AnnouncementViewModel(
        announcementRepository = get<AnnouncementRepository>()
      )
    }
}
