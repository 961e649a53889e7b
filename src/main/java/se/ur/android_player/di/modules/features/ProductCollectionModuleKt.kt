/*
 * Registers the product listing and paged collection view models with Koin, each built by
 * constructor reference with its dependencies resolved by type.
 */
package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import se.ur.android_player.presentation.productcollection.PagedCollectionViewModel
import se.ur.android_player.presentation.productcollection.ProductListingViewModel

val productListingModule = module {

    viewModelOf(::ProductListingViewModel)
    viewModelOf(::PagedCollectionViewModel)
}
