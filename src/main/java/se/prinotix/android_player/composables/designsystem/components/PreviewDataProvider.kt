/*
 * Feeds Compose previews with sample card data, pairing a placeholder icon, title and description
 * with a card layout type. The first two entries are identical and use a long, multi-sentence
 * title in vertical layout. The third uses a short title in horizontal layout, so previews cover
 * both title lengths and both card types.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PreviewDataProvider : PreviewParameterProvider<PreviewDataProvider.PreviewData?> {
    /**
     * Every field except icon may be null, but all three sample entries set each one.
     */
    data class PreviewData(
        val icon: Int,
        val title: String?,
        val description: String?,
        val cardType: CardType?,
    )

    /**
     * This is a getter, so each read builds a new sequence. cardType is passed by position as the
     * fourth argument, after the named ones.
     */
    override val values: Sequence<PreviewData?>
        get() =
            sequenceOf(
                PreviewData(
                    icon = 0,
                    title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Cras commodo dapibus mi, sit amet consequat dolor efficitur eget. Sed nec pulvinar augue, vitae aliquam nunc.",
                    description = "Lorem ipsum dolor sit amet",
                    CardType.VERTICAL,
                ),
                PreviewData(
                    icon = 0,
                    title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Cras commodo dapibus mi, sit amet consequat dolor efficitur eget. Sed nec pulvinar augue, vitae aliquam nunc.",
                    description = "Lorem ipsum dolor sit amet",
                    CardType.VERTICAL,
                ),
                PreviewData(
                    icon = 0,
                    title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                    description = "Lorem ipsum dolor sit amet",
                    CardType.HORIZONTAL,
                ),
            )
}
