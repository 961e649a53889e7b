/*
 * workMaterialWhenTheyAreLoading is a composable function, so it is wrapped in braces before it is
 * passed as Surface content.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun WorkMaterialsViewSurface6()
{
    WorkMaterialsViewPreviews().run { Surface ( content = { workMaterialWhenTheyAreLoading() } ) }
}
