/*
 * Registers the My Page view models with Koin. MyPageViewModel is built by constructor reference.
 * The collection view model needs a CollectionType supplied when it is requested, and it turns
 * that type into a localized title before building.
 */
package se.ur.android_player.di.modules.features

import air.se.urplay.android_player.R
import android.content.res.Resources
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import se.ur.android_player.presentation.mypage.MyPageViewModel
import se.ur.android_player.presentation.mypage.collection.CollectionType
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel

val myPageModule = module {
    viewModelOf(::MyPageViewModel)
    // The collection type comes from the injection parameters; the tracking manager gets the
    // collection's title as its page name.
    viewModel { params ->
        val collectionType = params.get<CollectionType>()
        val resources = get<Resources>()
        // The when covers both enum values with no else, so a new CollectionType will not compile
        // until it gets a title here.
        val viewTitle = when (collectionType) {
            CollectionType.BOOKMARKS -> resources.getString(R.string.saved)
            CollectionType.HISTORY -> resources.getString(R.string.history)
        }
        MyPageCollectionViewModel(
            collectionType = collectionType,
            userRepository = get(),
            productRepository = get(),
            networkUrlProvider = get(),
            trackingManager = get { parametersOf(viewTitle) },
            idlingResource = get(),
            resources = resources
        )
    }
}
