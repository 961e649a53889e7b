/*
 * Builds a modal bottom sheet with three parts: a tappable header showing a drag-handle bar and a
 * title, the caller's content filling the middle, and a footer close button. URModalBottomSheet
 * owns the sheet state and a coroutine scope and builds one hide callback. SheetContent wires that
 * callback to both the header tap and the footer button, while a dismiss request from the sheet
 * itself goes straight to onDismiss. The hide callback animates the sheet away first and calls
 * onDismiss only once the sheet is no longer visible. The footer pads itself for the navigation
 * bar and uses a fixed inset on API 28 and below.
 */
package air.se.urplay.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.bottomSheetButtonMinHeight
import air.se.urplay.android_player.composables.designsystem.theme.bottomSheetButtonPadding
import air.se.urplay.android_player.composables.designsystem.theme.bottomSheetTitleTopPadding
import air.se.urplay.android_player.composables.designsystem.theme.bottomSheetTopPadding

import android.os.Build

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

/**
 * A fixed 33 by 7 dp rounded bar drawn at the top of the header; it handles no input itself,
 * because the tap is caught by the enclosing header column.
 */
@Composable
fun DragHandle() {
    Box(
        modifier = Modifier
            .size(width = 33.dp, height = 7.dp)
            .clip(shape = RoundedCornerShape(2.dp))
            .background(color = Color.c)
    )
}

@Composable
fun URModalBottomSheet(
    titleRes: Int,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Remembered so the same scope survives recompositions; its coroutines, including a running
    // hide animation, are cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()
    // With partial expansion skipped, the sheet has only the expanded and hidden states and never
    // stops half open.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // onHide runs an animated hide and is used by the header and the close button, while onDismiss
    // is the sheet's own dismiss request and is passed straight through.
    SheetContent(
        sheetState = sheetState,
        titleRes = titleRes,
        onHide = {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion also runs if the hide coroutine is cancelled, so checking
                // visibility means onDismiss fires only when the sheet really ended hidden.
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
        },
        onDismiss = onDismiss,
        content = content
    )
}

@Composable
fun SheetContent(
    sheetState: SheetState,
    titleRes: Int,
    onHide: () -> Unit = {},
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The built-in drag handle is turned off because BottomSheetTop draws its own, and the zero
    // insets leave inset padding to the footer alone.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        containerColor = MaterialTheme.colorScheme.h,
        dragHandle = null,
        windowInsets = WindowInsets(0, 0, 0, 0),
        content = {
            BottomSheetTop(titleRes = titleRes, onClose = onHide)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(MaterialTheme.colorScheme.n),
                contentAlignment = Alignment.a,
            ) {
                // The caller's content sits in a box weighted to fill all height between header
                // and footer, which keeps the footer at the sheet's bottom edge.
                content()
            }
            BottomSheetBottom(onClick = onHide)
        }
    )
}

@Composable
fun BottomSheetBottom(onClick: () -> Unit) {
    val fallbackSafeAreaHeight = 50.dp
    val density = LocalDensity.current
    // Older versions get a fixed bottom inset instead of the system one
    val windowInsets =
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // The 50 dp fallback is converted to whole pixels with the current density, so at
            // density 2.0 the bottom inset is 100 px.
            WindowInsets(bottom = with(density) { fallbackSafeAreaHeight.toPx().toInt() })
        } else {
            // Only the bottom side of the navigation-bar inset is used, so side insets do not
            // narrow the footer.
            WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
        }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.h)
            .windowInsetsPadding(
                insets = windowInsets,
            ),
        horizontalArrangement = Arrangement.e,
        verticalAlignment = Alignment.Companion.i
    ) {
        // Calls the same hide callback as the header tap, and its label reuses the accessibility
        // close string.
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = bottomSheetButtonPadding)
                .defaultMinSize(minHeight = bottomSheetButtonMinHeight),
            content = {
                Text(text = stringResource(R.string.accessibility_sheet_close))
            }
        )
    }
}

@Composable
fun BottomSheetTop(
    titleRes: Int,
    onClose: () -> Unit
) {
    // Read here because stringResource is composable and cannot be called inside the
    // non-composable semantics block below.
    val contentDescription = stringResource(R.string.accessibility_sheet_close)
    // Paired with indication = null, so tapping the header closes the sheet without showing a
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole header, including the handle and the title, is one click target that calls
    // onClose; its test tag also comes from a string resource.
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .background(MaterialTheme.colorScheme.h)
            .fillMaxWidth()
            .padding(bottomSheetTopPadding)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClose() },
            )
            .semantics(mergeDescendants = false) {
                // mergeDescendants is false, so the title text keeps its own accessibility node
                // next to this close description.
                this.contentDescription = contentDescription
                this[SemanticsProperties.n] = Unit
            }
            .testTag(stringResource(R.string.test_tag_bottom_sheet_top)),
        horizontalAlignment = Alignment.Companion.m,
        verticalArrangement = Arrangement.g,
    ) {
        // The handle is drawn above the title, which gets extra top padding to separate them.
        DragHandle()
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.padding(top = bottomSheetTitleTopPadding),
            style = UrTypography.title
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun Preview_ModalBottomSheet() {
    // The preview wraps the sheet in the app theme, reuses the close string as the title and
    // passes empty content.
    UrTheme.defaultTheme {
        URModalBottomSheet(titleRes = R.string.accessibility_sheet_close) {
        }
    }
}
