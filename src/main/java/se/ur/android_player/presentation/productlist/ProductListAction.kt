/*
 * Factory functions that turn captured list state and callbacks into lambdas for item clicks,
 * environment selection and switch toggles. Each returned lambda closes over its arguments, so
 * state such as selection or the pending environment is read and written when the event fires, not
 * when the lambda is built.
 */
package se.ur.android_player.presentation.productlist

import androidx.compose.runtime.MutableState
import se.ur.android_player.domain.configuration.SettingKey
import se.ur.android_player.domain.model.Environment
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Setting

internal fun productItemClickListener(
    productListItem: ProductListItem,
    productCardViewHolder: ProductCardViewHolder,
    onClick: (productListItem: ProductListItem) -> Unit,
): (ProductListItem) -> Unit = { clickedItem: ProductListItem ->
    // Selectable items flip their selection on every click
    if (productListItem.isSelectable) {
        // The captured productListItem is toggled, not clickedItem, and onClick still receives
        // clickedItem.
        productListItem.isSelected = !productListItem.isSelected
    }
    onClick(clickedItem)
}

internal fun environmentSelectedListener(
    onEnvironmentUrlSelected: (url: String) -> Unit,
    showPrEnvironmentState: MutableState<Boolean>,
    pendingEnvironmentState: MutableState<Environment?>,
): (Environment) -> Unit = { environment: Environment ->
    if (environment == Environment.PR) {
        // PR passes no URL to the callback and raises the flag instead; the pending environment is
        // cleared in both branches.
        showPrEnvironmentState.value = true
    } else {
        onEnvironmentUrlSelected(environment.url)
    }
    pendingEnvironmentState.value = null
}

/**
 * The switch's reported value is ignored and the negation of checkedState is sent, so true sends
 * false; checkedState itself is not written here.
 */
internal fun booleanSettingToggleListener(
    onSettingChanged: (key: SettingKey, value: Boolean) -> Unit,
    setting: Setting.BooleanSetting,
    checkedState: MutableState<Boolean>,
): (Boolean) -> Unit = { _: Boolean ->
    onSettingChanged(setting.settingKey, !checkedState.value)
}
