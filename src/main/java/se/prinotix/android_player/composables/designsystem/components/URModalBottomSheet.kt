/*
 * Builds a modal bottom sheet from a tappable header with a drawn handle and title, a content
 * area, and a footer with one close button. The three-argument URModalBottomSheet owns a fully
 * expanded sheet state. It routes header and footer taps through an animated hide before calling
 * the caller's close callback, while dismissal from the sheet itself calls that callback directly.
 * The state-taking overload does the layout and, through ConfigureDialogWindow, sets the sheet
 * window's system bar appearance.
 */
package se.prinotix.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
import android.os.Build
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.launch
import se.prinotix.android_player.composables.designsystem.components.buttons.URButton
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.buttonHeight
import se.prinotix.android_player.composables.designsystem.theme.buttonVerticalPadding
import se.prinotix.android_player.composables.designsystem.theme.sheetHeaderPadding
import se.prinotix.android_player.composables.designsystem.theme.sheetTitleTopPadding

@Composable
fun SheetFooter(
    onClose: () -> Unit,
) {
    val bottomSheetBackground = MaterialTheme.colorScheme.secondaryContainer
    val backgroundModifier = RectangleShape
    // The background comes before the inset padding, so the footer color also fills the area
    // behind the navigation bar while the button is pushed above it.
    Row(
        Modifier
            .fillMaxWidth()
            .background(bottomSheetBackground, backgroundModifier)
            .windowInsetsPadding(getSizeAwareBottomWindowInset()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        URButton(
            text = stringResource(R.string.age_group_bottom_sheet_button_text),
            modifier = Modifier
                .padding(vertical = buttonVerticalPadding)
                .defaultMinSize(minHeight = buttonHeight),
            onClick = onClose
        )
    }
}

/**
 * From API 29 the system-reported bottom system bar inset is used. On API 28 and below a fixed 50
 * dp is converted to whole pixels with the current density: at density 2.75 that is 137.5 px,
 * truncated to 137.
 */
@Composable
private fun getSizeAwareBottomWindowInset() =
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        WindowInsets.systemBars.only(WindowInsetsSides.Bottom)
    } else {
        //On API 28 and below we need to set a bottom padding size ourselves
        val fallBackNavBarHeight = with(LocalDensity.current) { 50.dp.toPx().toInt() }
        WindowInsets(bottom = fallBackNavBarHeight)
    }

@Composable
fun SheetHeader(
    onCloseBottomSheet: () -> Unit,
    @StringRes title: Int,
) {
    // Read here because stringResource is composable and cannot be called inside the semantics
    // block.
    val sheetClosed = stringResource(R.string.accessibility_sheet_close)
    // The whole header is one click target that closes the sheet without a ripple. Its semantics
    // expose it to screen readers as a button labelled with the close string, and the test tag
    // lets UI tests find it.
    Column(
        Modifier
            .height(IntrinsicSize.Min)
            .background(MaterialTheme.colorScheme.secondaryContainer, RectangleShape)
            .fillMaxWidth()
            .padding(sheetHeaderPadding)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onCloseBottomSheet
            )
            .semantics(
                properties = {
                    contentDescription = sheetClosed
                    role = Role.Button
                }
            )
            .testTag("Bottom sheet top"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DragHandle()
        Text(
            stringResource(title),
            modifier = Modifier.padding(top = sheetTitleTopPadding),
            style = UrTheme.typography.title
        )
    }
}

/**
 * A 33 by 7 dp white bar with 2 dp rounded corners, drawn in place of the Material drag handle
 * that the sheet turns off.
 */
@Composable
fun DragHandle() {
    Box(
        Modifier
            .size(width = 33.dp, height = 7.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(Color.White, RectangleShape)
    )
}

@ExperimentalMaterial3Api
@Composable
fun URModalBottomSheet(
    @StringRes title: Int,
    closeBottomSheet: () -> Unit,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Passing true skips the partially expanded state, so the sheet is either fully open or
    // hidden.
    val sheetState = rememberModalBottomSheetState(true)
    // Animates the sheet down, then calls closeBottomSheet when the coroutine completes, whether
    // the hide finished or was cancelled. The keys rebuild the lambda when any captured value
    // changes.
    val hideBottomSheet: () -> Unit = remember(scope, sheetState, closeBottomSheet) {
        {
            scope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                closeBottomSheet()
            }
        }
    }

    // Header and footer taps get the animated hide, while onDismiss gets closeBottomSheet
    // directly, because a swipe or outside tap comes from the sheet itself.
    URModalBottomSheet(
        sheetState,
        title = title,
        hideBottomSheet,
        closeBottomSheet,
        content
    )
}

@ExperimentalMaterial3Api
@Composable
fun URModalBottomSheet(
    sheetState: SheetState,
    @StringRes title: Int,
    onCloseBottomSheet: () -> Unit = {},
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val containerColor = MaterialTheme.colorScheme.secondaryContainer
    // With dragHandle null, only SheetHeader's own handle shows; the top corners are rounded by 8
    // dp and the bottom ones stay square.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        containerColor = containerColor,
        dragHandle = null,
    ) {
        ConfigureDialogWindow()
        SheetHeader(title = title, onCloseBottomSheet = onCloseBottomSheet)
        // weight(1f, false) caps the content at the height left after the header and footer but
        // lets it shrink to its own size, so tall content does not push the footer off the sheet.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false)
                .background(MaterialTheme.colorScheme.background, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
        SheetFooter(onClose = onCloseBottomSheet)
    }
}

/**
 * Looks up the window of the dialog hosting the current view, if the view's parent provides one.
 * After each successful composition it turns off light status and navigation bars, which gives
 * light icons as on a dark theme; without such a window it does nothing.
 */
@Composable
fun ConfigureDialogWindow() {
    val hostView = LocalView.current
    val window = (hostView.parent as? DialogWindowProvider)?.window
    if (window != null) {
        SideEffect {
            //Set the bottom sheet to behave like always dark mode
            WindowInsetsControllerCompat(window, hostView).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        }
    }
}
