/*
 * Registers MainViewModel and SurveyViewModel with Koin, and viewModelOf resolves every
 * constructor parameter by type.
 */
package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import se.ur.android_player.presentation.main.MainViewModel
import se.ur.android_player.presentation.survey.SurveyViewModel

val mainModule = module {
    viewModelOf(::MainViewModel)
    viewModelOf(::SurveyViewModel)
}
