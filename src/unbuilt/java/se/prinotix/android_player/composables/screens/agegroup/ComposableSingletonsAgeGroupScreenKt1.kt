package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import se.prinotix.android_player.composables.designsystem.components.productcards.placeholder

// Grid item shown while a page of items is loading
internal val gridItemPlaceholder: @Composable LazyGridItemScope.(Int) -> Unit = { placeholder() }
