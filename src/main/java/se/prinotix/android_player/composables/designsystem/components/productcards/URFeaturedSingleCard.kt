/*
 * Draws a featured card for a single item: an image, an optional topic, a title, optional body
 * text and an optional button. The public featuredSingleCard picks a stacked layout for compact
 * window widths and a side-by-side layout otherwise. Each layout decides whether the whole card or
 * only the button takes the click. It then hands the card shell to FeaturedSingleCard and the text
 * column to featuredSingleCardText. The one onClick goes either to the card or to the button,
 * never to both.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.TextAlignment
import se.prinotix.android_player.composables.designsystem.components.URCard
import se.prinotix.android_player.composables.designsystem.components.URAsyncUrlImage
import se.prinotix.android_player.composables.designsystem.components.buttons.URButton
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.contentPadding
import se.prinotix.android_player.composables.designsystem.theme.textSpacing
import se.prinotix.android_player.composables.designsystem.theme.buttonPadding

/**
 * Wraps content in URCard. With no click handler, the card's descendants are merged into one
 * semantics node, so the card's texts are announced together. With a handler, the handler is
 * passed to URCard and no merge modifier is added.
 */
@Composable
private fun FeaturedSingleCard(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit
) {
    if (onClick == null) {
        URCard(
            modifier = modifier.fillMaxWidth(1f).semantics(mergeDescendants = true) {},
            content = content
        )
    } else {
        URCard(
            modifier = modifier.fillMaxWidth(1f),
            onClick = onClick,
            content = content
        )
    }
}

/**
 * Both children sit in one Box, so they don't push each other aside. The image fills 60% of the
 * width and the text fills 40%, and each is aligned to the opposite side, so together they span
 * the card without overlapping. textOnEnd puts the image at the start and the text at the end;
 * when it is false the sides are swapped.
 */
@Composable
private fun FeaturedSingleCardHorizontal(
    modifier: Modifier,
    topic: String?,
    title: String,
    text: String?,
    imageUrl: String?,
    buttonText: String?,
    textOnEnd: Boolean,
    imageDescription: String?,
    showButton: Boolean,
    showExternalLinkIcon: Boolean,
    onClick: () -> Unit
) {
    // With a button shown, only the button is clickable, not the whole card.
    val cardOnClick = if (showButton) null else onClick
    FeaturedSingleCard(modifier = modifier, onClick = cardOnClick) {
        Box(modifier = Modifier.fillMaxWidth(1f)) {
            // The aspect ratio is applied after the width fraction, so the height follows from the
            // 60% width. For example, an 800dp card gives a 480dp-wide, 270dp-tall image.
            URAsyncUrlImage(
                contentDescription = imageDescription,
                modifier = Modifier
                    .testTag("Featured single item image")
                    .fillMaxWidth(.6f)
                    .align(if (textOnEnd) Alignment.CenterStart else Alignment.CenterEnd)
                    .aspectRatio(16f / 9f),
                url = imageUrl
            )

            // The content padding is applied inside this 40% slot, so the text area is narrower
            // than the slot itself.
            featuredSingleCardText(
                modifier = Modifier
                    .fillMaxWidth(.4f)
                    .align(if (textOnEnd) Alignment.CenterEnd else Alignment.CenterStart),
                topic = topic,
                title = title,
                textStyle = UrTheme.typography.title,
                text = text,
                buttonText = buttonText,
                showButton = showButton,
                showExternalLinkIcon = showExternalLinkIcon,
                onClick = onClick
            )
        }
    }
}

/**
 * Stacks the image above the text. The content lambda runs in ColumnScope, so the image and the
 * text column are placed one under the other without an explicit Column.
 */
@Composable
private fun FeaturedSingleCardVertical(
    modifier: Modifier,
    topic: String?,
    title: String,
    text: String?,
    imageUrl: String?,
    buttonText: String?,
    imageDescription: String?,
    showButton: Boolean,
    showExternalLinkIcon: Boolean,
    onClick: () -> Unit
) {
    // With a button shown, only the button is clickable, not the whole card.
    val cardOnClick = if (showButton) null else onClick
    FeaturedSingleCard(modifier = modifier, onClick = cardOnClick) {
        // Without a width fraction, the image's width comes from the card, and the 16:9 ratio sets
        // its height from that width.
        URAsyncUrlImage(
            contentDescription = imageDescription,
            modifier = Modifier
                .testTag("Featured single item image")
                .aspectRatio(16f / 9f),
            url = imageUrl
        )

        featuredSingleCardText(
            topic = topic,
            title = title,
            textStyle = UrTheme.typography.headMedium,
            text = text,
            buttonText = buttonText,
            showButton = showButton,
            showExternalLinkIcon = showExternalLinkIcon,
            onClick = onClick
        )
    }
}

/**
 * The title is always drawn. The topic and body text appear only when they are non-null. The
 * button appears only when showButton is true.
 */
@Composable
private fun featuredSingleCardText(
    modifier: Modifier = Modifier,
    topic: String?,
    title: String,
    textStyle: TextStyle,
    text: String?,
    buttonText: String?,
    showButton: Boolean,
    showExternalLinkIcon: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(contentPadding)
    ) {
        if (topic != null) {
            Text(
                topic,
                modifier = Modifier.testTag("Featured single item topic text"),
                color = MaterialTheme.colorScheme.primary,
                style = UrTheme.typography.smallLabel
            )
        }
        // The top spacing is added even when the topic is absent, so the title starts textSpacing
        // below the column's padding.
        Text(
            title,
            modifier = Modifier
                .padding(top = textSpacing)
                .testTag("Featured single item title"),
            color = MaterialTheme.colorScheme.onBackground,
            style = textStyle
        )
        if (text != null) {
            Text(
                text,
                modifier = Modifier
                    .padding(top = textSpacing)
                    .testTag("Featured single item text"),
                color = MaterialTheme.colorScheme.onBackground,
                style = UrTheme.typography.bodyLightSmall
            )
        }
        // When showButton is true, this button is the only click target, because both layouts then
        // pass a null handler to the card.
        if (showButton) {
            // When buttonText is null, the label falls back to a localized string resource. The
            // external-link icon is shown only when showExternalLinkIcon is true.
            URButton(
                modifier = Modifier
                    .padding(vertical = textSpacing)
                    .testTag("Featured single link button"),
                iconRes = if (showExternalLinkIcon) R.drawable.ic_external_link else null,
                iconSize = 16f,
                text = buttonText ?: stringResource(R.string.single_block_button_read_more),
                onClick = onClick,
                contentPadding = buttonPadding
            )
        }
    }
}

/**
 * The caller's modifier goes on the outer Box, and the inner card gets only a test tag. Because of
 * this, sizing from the caller limits the Box that the card fills.
 */
@Composable
fun featuredSingleCard(
    topic: String?,
    title: String,
    text: String?,
    imageUrl: String?,
    windowWidthSizeClass: WindowWidthSizeClass,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    imageDescription: String? = null,
    textAlignment: TextAlignment?,
    showButton: Boolean = false,
    showExternalLinkIcon: Boolean = false,
    onClick: () -> Unit = {}
) {
    Box(modifier = modifier) {
        // Only Compact selects the vertical layout; every other width class uses the horizontal
        // one. textAlignment is read only in the horizontal branch. There, a null value or any
        // value other than RIGHT puts the text at the start.
        if (windowWidthSizeClass == WindowWidthSizeClass.Compact) {
            FeaturedSingleCardVertical(
                modifier = Modifier.testTag("Featured single item"),
                topic = topic,
                title = title,
                text = text,
                imageUrl = imageUrl,
                buttonText = buttonText,
                imageDescription = imageDescription,
                showButton = showButton,
                showExternalLinkIcon = showExternalLinkIcon,
                onClick = onClick
            )
        } else {
            FeaturedSingleCardHorizontal(
                modifier = Modifier.testTag("Featured single item"),
                topic = topic,
                title = title,
                text = text,
                imageUrl = imageUrl,
                buttonText = buttonText,
                textOnEnd = textAlignment == TextAlignment.RIGHT,
                imageDescription = imageDescription,
                showButton = showButton,
                showExternalLinkIcon = showExternalLinkIcon,
                onClick = onClick
            )
        }
    }
}
