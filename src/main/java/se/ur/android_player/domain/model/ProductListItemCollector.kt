package se.ur.android_player.domain.model

import kotlinx.coroutines.flow.FlowCollector

// Completes without emitting any item.
internal suspend fun FlowCollector<SavedItem>.productListItemCollector() {
}
