package se.ur.android_player.presentation.errorview

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import se.ur.android_player.presentation.viewstate.ViewStateManager

class ErrorViewModel(
        manager: ViewStateManager,
        val resources: Resources,
        val onRetry: () -> Unit
) {

    private val state: LiveData<AppState> = manager.state
    val title: LiveData<Int> = state.map { s -> s.type.title }
    val subtitle: LiveData<Int> = state.map { s -> s.type.subtitle }
    /**
     * The retry label is the resolved subtitle string, so the button shows the same text as the
     * subtitle. Only the current type is passed, as a one-element list.
     */
    private val data: LiveData<Data?> = state.map { s -> Data.from(listOf(s.type), resources.getString(s.type.subtitle), onRetry) }
    val buttonLabel: LiveData<String?> = data.map { d -> d?.retry?.label }
    val buttonVisibility: LiveData<Int> = data.map { d -> if (d?.retry == null) View.GONE else View.VISIBLE }

    internal class Data(val retry: Button?) {
        internal class Button(val label: String?, val retry: () -> Unit)

        companion object {
            fun from(types: List<AppState.Type>, label: String?, retry: () -> Unit): Data? {
                return when {
                    // DEBUG is checked first and yields Data with no button, so the button stays
                    // hidden. Any type other than DEBUG or NO_NETWORK yields null, which also
                    // hides it.
                    types.contains(AppState.Type.DEBUG) -> Data(null)
                    types.contains(AppState.Type.NO_NETWORK) -> Data(Button(label, retry))
                    else -> null
                }
            }
        }
    }
}
