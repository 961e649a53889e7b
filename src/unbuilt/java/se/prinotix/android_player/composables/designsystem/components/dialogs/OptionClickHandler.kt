/*
 * On a tap it stores the option in the shared state at once, then starts OptionSelectDelay in a
 * new main-thread coroutine, passing the key, the callback and that state.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OptionClickHandler(
    private val selectedOption: MutableState<Option?>,
    private val key: Long,
    private val onSelected: (Option) -> kotlin.Unit
) : (Option) -> kotlin.Unit {
    override fun invoke(option: Option) {
        selectedOption.value = option

        CoroutineScope(Dispatchers.Main).launch {
            OptionSelectDelay(key, onSelected, option, selectedOption)
        }
    }
}
