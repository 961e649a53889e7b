package se.ur.android_player.presentation.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each string of [source] to whether it is non-empty.
 */
class ExploreSpecialFlow(
        val source: Flow<String>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each upstream string produces exactly one Boolean downstream, in the same order.
        source.collect(ExploreSpecialCollector<String>(collector))
    }
}
