/*
 * Previews the non-series case, with no files and status FIND_MATERIALS_ON_EPISODES, by calling
 * the function directly.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun WorkMaterialsViewPreview5(){
    WorkMaterialsViewPreviews().workMaterialWhenTheyAreLoading()
}
