package se.prinotix.android_player.composables.screens.agegroup

import se.ur.android_player.domain.model.Filter
import se.ur.android_player.domain.model.FilterOption

/**
 * Modes 0 and 1 take an option index into the filter's options; any other mode takes the option itself.
 */
@Suppress("FunctionName")
fun FilterValueForwarder(
    filter: Filter.ValueFilter,
    callback: (Any?, Any?) -> Unit,
    mode: Int,
): (Any?) -> Unit = { value ->
    when (mode) {
        // In these modes, value must be an Int within the options' bounds, or the cast or index
        // throws. Both branches send filter.name first.
        0, 1 -> callback(filter.name, filter.options[value as Int])

        else -> callback(filter.name, value as FilterOption)
    }
}
