/*
 * Renders a profile choice as a tappable square icon with its label centred on top, and sizes both
 * from the window size class. A tap starts a coroutine that sets a saved `clicked` flag, waits,
 * then calls `onClick`. The flag or the `selected` argument makes the whole button grow to 1.2
 * times its size through an animated graphics-layer scale. The label is kept out of the
 * accessibility tree, so only the image's content description is announced.
 */
package air.se.urplay.android_player.composables.screens.profileselectionview

import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.defaultPadding
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ProfileButton(
    selected: Boolean = false,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    windowWidthSizeClass: WindowWidthSizeClass,
    windowHeightSizeClass: WindowHeightSizeClass,
    onClick: () -> Unit
) {
    // Picks one of two `ViewAdjustments` sets, giving the outer padding, the icon and label size
    // in dp, and the label font size. An Expanded width gets the larger set (190, 40, 22.sp); any
    // other width gets (146, 22, 18.sp).
    val adjustments = if (windowWidthSizeClass == WindowWidthSizeClass.Expanded) {
        if (windowHeightSizeClass == WindowHeightSizeClass.Compact) {
            18.sp
        }
        ViewAdjustments(190, 40, 22.sp)
    } else {
        ViewAdjustments(146, 22, 18.sp)
    }

    // Kept with `rememberSaveable`, so the flag survives configuration changes. No code here sets
    // it back to false, so after one tap it stays true while this state lives.
    val clicked = rememberSaveable { mutableStateOf(false) }
    // Gives 1f only when neither `selected` nor `clicked` is true, and 1.2f otherwise. For
    // example, an unselected button that is tapped animates from 1f to 1.2f, and it stays at 1.2f
    // once `clicked` is true.
    val scale: Float by animateFloatAsState(
        targetValue = if (!selected && !clicked.value) 1f else 1.2f
    , label = "ProfileScale")
    // A scope tied to this composition is needed because `handleProfileClick` suspends on `delay`,
    // which cannot run inside the plain click lambda.
    val coroutineScope = rememberCoroutineScope()

    // Scaling in `graphicsLayer` after the padding changes only how the content is drawn, so the
    // growing button does not shift its neighbours' layout.
    Box(
        modifier = Modifier
            .padding(adjustments.padding.dp)
            .graphicsLayer(scaleX = scale, scaleY = scale),
        contentAlignment = Alignment.Center
    ) {
        // Only the image receives clicks. Its test tag is the label resource id as a decimal
        // string.
        Image(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = stringResource(labelRes),
            modifier = Modifier
                .padding(defaultPadding)
                .clip(RoundedCornerShape(percent = 6))
                .clickable {
                    coroutineScope.launch {
                        handleProfileClick(onClick, clicked)
                    }
                }
                .testTag(labelRes.toString())
                .size(adjustments.size.dp)
                .aspectRatio(1f)
        )

        // The label shares the image's size and is centred over it in the Box, so it draws on top
        // of the icon. Clearing its semantics keeps screen readers from reading the label a second
        // time after the image's content description.
        Text(
            text = stringResource(labelRes),
            fontSize = adjustments.fontSize,
            style = UrTypography.titleMedium,
            textAlign = TextAlign.Center,
            maxLines = 2,
            modifier = Modifier
                .size(adjustments.size.dp)
                .padding(defaultPadding)
                .clearAndSetSemantics {
                    // Excluded from accessibility semantics
                }
        )
    }
}

/**
 * Runs `onClick` at most once per `clicked` state, after a short pause.
 */
private suspend fun handleProfileClick(
    onClick: () -> Unit,
    clicked: MutableState<Boolean>
) {
    if (!clicked.value) {
        // Set before the delay, so repeated taps during the pause find it true and do nothing. It
        // also starts the 1.2x scale animation at once.
        clicked.value = true
        // Waits 400 ms so the scale animation can play before `onClick` runs.
        delay(400)
        onClick()
    }
}
