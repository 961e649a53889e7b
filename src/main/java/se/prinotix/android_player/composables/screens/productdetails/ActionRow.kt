/*
 * Renders the product-details action strip: a share button, a more-info button with a
 * caller-supplied label, and a save toggle, separated by vertical dividers. The saved state is
 * hoisted. ActionRow keeps none of its own; it takes `saved` and reports the requested new value
 * through onSave. The caller must pass that value back in as `saved`, or the save icon never
 * changes. ActionButton and SaveButton share the same layout: a rounded TextButton with a
 * fixed-size image above a caption.
 */
package se.prinotix.android_player.composables.screens.productdetails

import air.se.urplay.android_player.R
import androidx.annotation.DrawableRes
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import se.prinotix.android_player.composables.designsystem.theme.LocalUrAnimations
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.dividerSpacing
import se.prinotix.android_player.composables.designsystem.theme.iconSize
import se.prinotix.android_player.composables.designsystem.theme.smallSpacing

/**
 * The Row's height is the maximum intrinsic height of its children, and each button fills that
 * height, so all three match the tallest one, for example when the more-info label wraps to two
 * lines. The weights 0.5, 1.0 and 0.5 sum to 2.0, so the more-info button gets half of the width
 * left after the dividers and each side button gets a quarter.
 */
@Composable
fun ActionRow(
    modifier: Modifier = Modifier,
    label: String,
    saved: Boolean,
    onShare: () -> Unit = {},
    onMoreInfo: () -> Unit = {},
    onSave: (Boolean) -> Unit = {},
) =
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ActionButton(
            modifier = Modifier
                .testTag("Share button")
                .fillMaxHeight()
                .weight(0.5f),
            iconRes = R.drawable.ic_menu_share,
            label = stringResource(id = R.string.share),
            onClick = onShare
        )
        // Dividers carry no weight, so they are measured first and take their own width plus
        // dividerSpacing on each side before the weighted buttons share what remains.
        VerticalDivider(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = dividerSpacing)
        )
        ActionButton(
            modifier = Modifier
                .testTag("More info button")
                .fillMaxHeight()
                .weight(1.0f),
            iconRes = R.drawable.ic_info_24,
            label = label,
            onClick = onMoreInfo
        )
        VerticalDivider(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = dividerSpacing)
        )
        // The remember keys include `saved`; without it the lambda would keep the value it first
        // captured and request the same state on every click.
        SaveButton(
            modifier = Modifier
                .testTag("Save button")
                .fillMaxHeight()
                .weight(0.5f),
            label = stringResource(id = R.string.save),
            saved = saved,
            // Clicking requests the opposite of the current saved state
            onClick = remember(onSave, saved) {
                { onSave(!saved) }
            }
        )
    }


/**
 * When label is null only the icon is drawn. The icon has no content description, so the caption
 * Text is the only text the button exposes.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    label: String?,
    onClick: () -> Unit,
) = TextButton(
    modifier = modifier,
    onClick = onClick,
    shape = RoundedCornerShape(smallSpacing),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            modifier = Modifier.size(iconSize),
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface,
        )
        // Centre alignment matters when a long label wraps inside a weighted, narrow button.
        if (label != null) Text(
            modifier = Modifier.padding(top = smallSpacing),
            text = label,
            style = UrTheme.currentTypography.captionMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Both click paths end in the same onClick, which in ActionRow already computes the inverted
 * value.
 */
@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun SaveButton(modifier: Modifier, label: String, saved: Boolean, onClick: () -> Unit) {
    val animations = LocalUrAnimations.current
    // The animation comes from the LocalUrAnimations composition local, so the surrounding theme
    // decides which animated vector is shown.
    val saveButtonAnim = AnimatedImageVector.animatedVectorResource(animations.saveAnimation)
    // Adapts onClick to the (Boolean) -> Unit signature that toggleable expects; the new value
    // toggleable passes is ignored. Remembering it keyed on onClick keeps the same instance across
    // recompositions until onClick changes.
    val setSaveValue = remember(onClick) { { _: Boolean -> onClick() } }
    // The toggleable modifier adds the Switch role and the on/off state to the semantics, so
    // accessibility services report saved as a toggle state rather than a plain button press.
    TextButton(
        modifier = modifier.toggleable(value = saved, onValueChange = setSaveValue, role = Role.Switch),
        onClick = onClick,
        shape = RoundedCornerShape(smallSpacing),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The painter is given `saved` as its end flag: when saved turns true it plays the
            // animation forward to its end frame, and when it turns false it plays back to the
            // start.
            Image(
                modifier = Modifier.size(iconSize),
                painter = rememberAnimatedVectorPainter(saveButtonAnim, saved),
                contentDescription = null,
            )
            Text(
                modifier = Modifier.padding(top = smallSpacing),
                text = label,
                style = UrTheme.currentTypography.captionMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
