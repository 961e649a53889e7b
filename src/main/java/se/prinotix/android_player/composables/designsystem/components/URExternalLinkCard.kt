/*
 * Draws a card that links to an external file or page. URExternalLinkCard picks a style for the
 * round leading icon from LinkCardType and passes it as a slot to LinkCard. LinkCard lays out that
 * slot, an optional title and description, and a trailing open-external icon whose spoken
 * description depends on the FileType. The whole card is the click target and calls the caller's
 * onClick.
 */
package se.prinotix.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.FileType
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.UrTypes
import se.prinotix.android_player.composables.designsystem.theme.colorLightGray
import se.prinotix.android_player.composables.designsystem.theme.colorPrimaryBlue
import se.prinotix.android_player.composables.designsystem.theme.iconSize
import se.prinotix.android_player.composables.designsystem.theme.spacingMedium

/**
 * Draws iconRes tinted inside a filled circle of the given diameter; callers supply both colours
 * and the size.
 */
@Composable
fun CardIcon(
    modifier: Modifier = Modifier,
    iconRes: Int,
    backgroundColor: Color,
    tintColor: Color,
    size: Dp
) {
    // The background is drawn with CircleShape, so the fill is a circle even though the Box itself
    // is square.
    Box(
        modifier = modifier
            .background(backgroundColor, CircleShape)
            .size(size)
    ) {
        // The icon fills what is left after the padding: spacingMedium is taken off the top and
        // bottom and 3.dp off the start, so the glyph sits a little right of centre inside the
        // circle.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = spacingMedium)
                .padding(start = 3.dp)
                .fillMaxSize(),
            tint = tintColor
        )
    }
}

/**
 * Maps linkCardType to one of two CardIcon styles; type only affects the trailing icon's spoken
 * description, not which icon is drawn.
 */
@Composable
fun URExternalLinkCard(
    modifier: Modifier = Modifier,
    type: FileType,
    iconRes: Int,
    title: String?,
    description: String?,
    linkCardType: LinkCardType,
    onClick: () -> Unit = {}
) {
    // The type argument is positional and matches LinkCard's second parameter, so it must stay in
    // that place if the parameter order changes.
    LinkCard(
        modifier = modifier,
        type,
        icon = {
            when (linkCardType) {
                // PRIMARY gives a 28.dp blue circle with a white glyph, and any other value, such
                // as ACTION, gives a larger 36.dp light gray circle with a blue glyph.
                LinkCardType.PRIMARY -> CardIcon(
                    iconRes = iconRes,
                    backgroundColor = colorPrimaryBlue,
                    tintColor = Color.White,
                    size = 28.dp
                )

                else -> CardIcon(
                    iconRes = iconRes,
                    backgroundColor = colorLightGray,
                    tintColor = colorPrimaryBlue,
                    size = 36.dp
                )
            }
        },
        title = title,
        description = description,
        onClick = onClick
    )
}

/**
 * Card layout: the icon slot, a Column that takes all leftover width through weight(1f), then the
 * trailing icon, spaced by spacingMedium.
 */
@Composable
fun LinkCard(
    modifier: Modifier,
    type: FileType,
    icon: @Composable () -> Unit,
    title: String?,
    description: String?,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Row(
            modifier = Modifier.padding(spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(spacingMedium),
            verticalAlignment = Alignment.CenterVertically

        ) {
            // The slot is called with no size limits, so whatever it draws sets its own width.
            icon()

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // If title is null, the line is skipped completely and leaves no blank space; the
                // same holds for description below.
                title?.let {
                    Text(
                        text = title,
                        style = UrTheme.currentTypography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
                // This reads the description parameter, since the local val of the same name is
                // declared after this Column.
                description?.let {
                    Text(
                        text = description,
                        style = UrTypes.captionLightStyle,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }

            }

            // The open-external icon announces the kind of file the card links to
            val description = stringResource(
                when (type) {
                    // Only FileType.URL selects the URL text; every other FileType, whatever it
                    // is, is described as a PDF.
                    FileType.URL -> R.string.product_details_file_description_url
                    else -> R.string.product_details_file_description_pdf
                }
            )
            // The Icon's own contentDescription is null, and the text from the semantics modifier
            // is spoken instead.
            Icon(
                painter = painterResource(R.drawable.ic_action_open_external),
                contentDescription = null,
                modifier = Modifier
                    .semantics(mergeDescendants = false) { contentDescription = description }
                    .padding(horizontal = spacingMedium)
                    .size(iconSize),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

/**
 * Preview with one PRIMARY card that has a title and description, and one ACTION card without a
 * title, both using FileType.URL.
 */
@Preview
@Composable
private fun Preview_URExternalLinkCard_WithTitle() {
    Surface {
        val type = FileType.URL

        URExternalLinkCard(
            type = type,
            iconRes = R.drawable.ic_files_button_pdf,
            title = "Title PDF",
            description = "Description",
            linkCardType = LinkCardType.PRIMARY
        )

        Spacer(modifier = Modifier.height(spacingMedium))

        // The null title shows the layout when only the description line is present.
        URExternalLinkCard(
            type = type,
            iconRes = R.drawable.ic_files_button_link,
            title = null,
            description = "This is a link to an external page",
            linkCardType = LinkCardType.ACTION,

            )
    }
}
