package se.ur.android_player.presentation.explore.search

import androidx.lifecycle.MediatorLiveData
import se.ur.android_player.domain.model.SearchQuery
import se.ur.android_player.domain.repository.SearchRepository

/**
 * Puts new query text into the full search's query, keeping the chosen sorting; the paged search
 * that observes the query runs it against [searchRepository].
 */
class FullSearchUpdateHandler(
    private val target: MediatorLiveData<SearchQuery>,
    private val searchRepository: SearchRepository,
) : (String?) -> Unit {

    override fun invoke(query: String?) {
        target.value = (target.value ?: SearchQuery()).copy(query = query)
    }
}
