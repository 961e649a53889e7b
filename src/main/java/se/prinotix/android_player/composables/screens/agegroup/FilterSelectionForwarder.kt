/*
 * Returns a lambda that passes both arguments unchanged to the given callback.
 */
package se.prinotix.android_player.composables.screens.agegroup

@Suppress("FunctionName")
internal fun FilterSelectionForwarder(callback: (Any?, Any?) -> Unit): (Any?, Any?) -> Unit = { selectClickType, value ->
    callback(selectClickType, value)
}
