/*
 * Forwards each string to a downstream Boolean collector as whether it is non-empty, so "" emits
 * false.
 */
package se.ur.android_player.presentation.explore

import kotlinx.coroutines.flow.FlowCollector

class ExploreSpecialCollector<in T>(
        val collector: FlowCollector<Boolean>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val isNotEmpty = value.isNotEmpty()
        collector.emit(isNotEmpty)
    }
}
