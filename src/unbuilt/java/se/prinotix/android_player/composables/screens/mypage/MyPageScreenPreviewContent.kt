/*
 * Renders a design-time preview of MyPageScreen inside URPreviewSurface, using two hard-coded
 * collections and a preview window size class.
 */
package se.prinotix.android_player.composables.screens.mypage

import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.designsystem.components.utils.previewSingleProductItem
import se.prinotix.android_player.composables.designsystem.components.utils.previewWindowSizeClass

@Composable
@MyPagePreview
private fun MyPageScreenPreviewContent() {
    URPreviewSurface {
        // Both collections get items built from the same ids 0 and 1, so item ids repeat across
        // collections while the collection ids 0 and 1 stay distinct.
        MyPageScreen(
            items = listOf(
                StartPageItem.Collection(
                    id = 0L,
                    title = "Historik",
                    items = listOf(previewSingleProductItem(0L), previewSingleProductItem(1L))
                ),
                StartPageItem.Collection(
                    id = 1L,
                    title = "Sparat",
                    items = listOf(previewSingleProductItem(0L), previewSingleProductItem(1L))
                )
            ),
            windowSizeClass = previewWindowSizeClass()
        )
    }
}
