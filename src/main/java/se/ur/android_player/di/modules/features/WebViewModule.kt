package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import se.ur.android_player.widget.webview.WebViewViewModel

val webViewModule = module {
    viewModel {
        WebViewViewModel(
            resources = get()
        )
    }
}
