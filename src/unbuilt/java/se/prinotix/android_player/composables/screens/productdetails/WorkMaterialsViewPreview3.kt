/*
 * Previews the series case, with no files and status WORK_MATERIALS_MISSING, by calling the
 * composable function directly.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun WorkMaterialsViewPreview3(){
    WorkMaterialsViewPreviews().workMaterialWhenTheyNeedPopulatingForSerie()
}
