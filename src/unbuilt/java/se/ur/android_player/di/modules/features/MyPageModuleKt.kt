package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import se.ur.android_player.presentation.mypage.MyPageViewModel

val myPageModule = module {
    // Scoped to the owning screen's lifecycle, not shared app-wide.
    viewModelOf(::MyPageViewModel)
}
