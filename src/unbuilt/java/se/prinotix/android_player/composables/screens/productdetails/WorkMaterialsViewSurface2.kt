/*
 * Passes the seven-file lambda straight in as Surface content, so the mixed list draws on the
 * theme's surface colour.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun WorkMaterialsViewSurface2()
{
    WorkMaterialsViewPreviews().run { Surface ( content = manyMockToShowSeveralType() ) }
}
