/*
 * Wraps product card content in a swipe-to-dismiss box whose background reflects swipe progress.
 * On each recomposition, SwipeProductCardBox passes the dismiss state's progress into
 * SwipeActionBackground. That background picks its colour from the progress and decides whether
 * SwipeActionButton shows the share and remove actions.
 */
package se.prinotix.android_player.composables.screens.mypage

import air.se.urplay.android_player.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.graphics.ColorUtils
import kotlin.math.min
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.horizontalPadding
import se.prinotix.android_player.composables.designsystem.theme.labelTopPadding

@Composable
fun SwipeActionBackground(progress: Float) {
    // While swiping, blend from tertiary towards primary as the progress grows
    val boxColor = if (progress > 0 && progress < 1)
        // The blend fraction is doubled and capped at 1. A progress of 0.25 gives an even mix, and
        // from 0.5 onward the colour is fully primary.
        Color(
            ColorUtils.blendARGB(
                MaterialTheme.colorScheme.tertiary.toArgb(),
                MaterialTheme.colorScheme.primary.toArgb(),
                min(1f, 2 * progress),
            )
        ) else MaterialTheme.colorScheme.outlineVariant
    // Content is right-aligned, so the actions sit at the end edge inside the horizontal padding.
    Row(
        modifier = Modifier
            .background(boxColor, RectangleShape)
            .fillMaxSize()
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.Absolute.Right,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Actions appear only while a swipe is under way. At progress 0 or exactly 1 the row is
        // empty on the outlineVariant background.
        if (progress > 0 && progress < 1) {
            SwipeActionButton(R.drawable.ic_menu_share, R.string.share)
            SwipeActionButton(R.drawable.ic_action_trash, R.string.remove)
        }
    }
}

/**
 * Takes a drawable id and a string resource id and stacks the icon above its label, both tinted
 * onPrimary so they read on the blended background. The icon has no content description because
 * the label names the action.
 */
@Composable
fun SwipeActionButton(
    icon: Int,
    text: Int) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary,
        )
        Text(
            text = stringResource(id = text),
            color = MaterialTheme.colorScheme.onPrimary,
            style = UrTheme.typography.smallLabel,
            modifier = Modifier
                .padding(top = labelTopPadding)
        )
    }
}

@Composable
fun SwipeProductCardBox(
    modifier: Modifier,
    enabled: Boolean,
    dismissState: SwipeToDismissBoxState,
    content: @Composable RowScope.() -> Unit,
) {
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = { SwipeActionBackground(progress = dismissState.progress) },
        modifier = modifier,
        enableDismissFromStartToEnd = !enabled,
        enableDismissFromEndToStart = !enabled,
        content = content,
    )
}
