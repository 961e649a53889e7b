/*
 * Builds a filled tonal Material 3 button with rounded corners. Its label joins text and the
 * optional subtitle through annotatedTextWithPrefix and is cut to one line with an ellipsis. The
 * button takes its text as its test tag and relies on a minimum height instead of vertical
 * padding.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import se.prinotix.android_player.composables.designsystem.components.utils.annotatedTextWithPrefix
import se.prinotix.android_player.composables.designsystem.theme.buttonCornerRadius
import se.prinotix.android_player.composables.designsystem.theme.buttonHorizontalPadding
import se.prinotix.android_player.composables.designsystem.theme.buttonMinHeight

@Composable
fun URTonalButton(
    text: String,
    subtitle: String? = null,
    onClick: () -> Unit
) {
    // Tagging with text lets UI tests find the button by its label, so two buttons with equal text
    // share a tag. heightIn keeps the button at least buttonMinHeight tall, since the content
    // padding below sets vertical padding to zero.
    val modifier = Modifier
        .testTag(text)
        .wrapContentSize()
        .heightIn(min = buttonMinHeight)
    FilledTonalButton(
        onClick = onClick,
        shape = RoundedCornerShape(buttonCornerRadius),
        contentPadding = PaddingValues(horizontal = buttonHorizontalPadding, vertical = 0.dp),
        content = {
            Text(
                annotatedTextWithPrefix(text, subtitle),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        modifier = modifier
    )
}
