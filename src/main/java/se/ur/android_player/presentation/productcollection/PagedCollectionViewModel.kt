/*
 * Holds a SearchRepository for the paged collection screen and adds no state of its own.
 */
package se.ur.android_player.presentation.productcollection

import androidx.lifecycle.ViewModel
import se.ur.android_player.domain.repository.SearchRepository

class PagedCollectionViewModel(val searchRepository: SearchRepository) : ViewModel()
