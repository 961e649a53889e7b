/*
 * Previews WorkMaterialsView with the seven-file mixed sample by invoking the lambda from
 * WorkMaterialsViewPreviews.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun WorkMaterialsViewPreview1(){
    WorkMaterialsViewPreviews().manyMockToShowSeveralType().invoke()
}
