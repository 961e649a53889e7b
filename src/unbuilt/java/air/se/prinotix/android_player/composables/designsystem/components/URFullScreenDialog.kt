/*
 * Builds full-screen dialogs in Compose. URFullScreenDialog wraps caller content in an AlertDialog
 * that fills the screen under a close-button header. URRadioButtonDialog fills that shell with one
 * or two option sections, stacked or side by side. Each section draws a title and one radio button
 * per option, and a tap hands that option's item to the caller's onClick. Selection state is read
 * from the sections rather than held here, so the caller must recompose with updated sections to
 * show a new choice.
 */
package air.se.prinotix.android_player.composables.designsystem.components

import air.se.prinotix.android_player.composables.designsystem.theme.UrTheme
import air.se.prinotix.android_player.composables.designsystem.theme.UrTypography
import air.se.prinotix.android_player.composables.designsystem.theme.sectionTopPadding
import air.se.prinotix.android_player.composables.designsystem.theme.spacing
import air.se.prinotix.android_player.composables.designsystem.theme.titleBottomPadding
import air.se.urplay.android_player.composables.designsystem.components.Section
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * The opt-in is needed because the AlertDialog overload that takes a content lambda, rather than
 * title and button slots, is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun URFullScreenDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    // The box paints the surface colour over the whole available area behind the dialog; the same
    // caller modifier is applied here and to the AlertDialog below.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.surface
            )
    ) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            modifier = modifier.fillMaxSize(),
            properties = properties
        ) {
            Surface(
                modifier = Modifier.fillMaxSize(),
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header goes first so the close button sits above the content, and it
                    // calls onDismissRequest, the same callback the dialog uses for a back press
                    // or outside tap.
                    DialogHeader(
                        onBack = onDismissRequest,
                    )
                    content.invoke()
                }
            }
        }
    }
}

/**
 * A full screen radio button dialog with two variants:
 *      1. a vertical layout with one or two sections, and
 *      2. a horizontal layout with up to two sections (side by side).
 */
@Composable
fun URRadioButtonDialog(
    firstSection: Section<out Any>,
    secondSection: Section<out Any>? = null,
    variant: Int,
    dismiss: () -> Unit,
    onClick: (Any) -> Unit,
) {
    // Only the values 1 and 2 match a branch; any other variant composes nothing at all.
    when (variant) {
        1 -> {
            // 40 dp serves as both the side padding and the bottom padding; in the 1440 dp wide
            // preview that leaves a 1360 dp wide column.
            val horizontalPaddings = 40.dp
            Surface {
                URFullScreenDialog(
                    onDismissRequest = dismiss,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = horizontalPaddings)
                            .padding(
                                top = spacing,
                                bottom = horizontalPaddings
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DialogSection(firstSection, onClick)
                        // A second section, when given, is stacked under the first and shares the
                        // same onClick.
                        if (secondSection != null) DialogSection(secondSection, onClick)
                    }
                }
            }
        }

        2 -> {
            // With 100 dp on each side, a 1440 dp screen leaves 1240 dp, which after the spacing
            // gap is split equally between the two weighted columns. With one section, its single
            // weighted column takes the whole width.
            val horizontalPaddings = 100.dp
            Surface {
                URFullScreenDialog(
                    onDismissRequest = dismiss,
                ) {
                    // The row scrolls vertically, so CenterVertically centres each column against
                    // the taller one.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = horizontalPaddings)
                            .padding(
                                top = spacing,
                                bottom = horizontalPaddings
                            ),
                        horizontalArrangement = Arrangement.spacedBy(spacing),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            DialogSection(firstSection, onClick)
                        }
                        if (secondSection != null) {
                            Column(
                                Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                DialogSection(secondSection, onClick)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun DialogHeader(onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            modifier = Modifier.padding(spacing),
            onClick = onBack,
        ) {
            // With a null contentDescription, the close icon carries no label for accessibility
            // services.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
            )
        }
    }
}

@Composable
fun DialogSection(
    section: Section<out Any>,
    onClick: (Any) -> Unit,
) {
    // The top padding separates consecutive sections, and in the horizontal variant it also
    // offsets both columns equally.
    Column(
        modifier = Modifier.padding(top = sectionTopPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(title = section.title)
        // Options are drawn in list order, and an empty options list leaves only the title. Each
        // click passes the option's item typed as Any, so the caller must cast it back.
        section.options.forEach {
            URRadioButton(
                text = it.text,
                isSelected = it.isSelected,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onClick.invoke(it.item) },
            )
        }
    }
}

@Composable
fun SectionTitle(title: String) {
    // The bottom padding keeps the title apart from the first radio button.
    Text(
        text = title,
        modifier = Modifier.padding(
            bottom = titleBottomPadding,
        ),
        style = UrTypography.titleMedium,
    )
}

/**
 * The preview uses a landscape 1440 by 720 dp frame inside the default theme.
 */
@Preview(heightDp = 720, widthDp = 1440)
@Composable
fun Preview_FullScreenDialog() = UrTheme.instance.defaultTheme {
    dialogWithEmptyContent()
}

@Preview(heightDp = 720, widthDp = 1440)
@Composable
fun Preview_URRadioButtonDialog() = UrTheme.instance.defaultTheme {
    // The preview shares the same landscape frame, which is wide enough to show the horizontal
    // layout's 100 dp side paddings.
    sectionedOptionsDialog()
}
