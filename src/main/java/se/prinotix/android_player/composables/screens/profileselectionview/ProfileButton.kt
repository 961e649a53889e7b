/*
 * Draws one tappable profile tile: a vector image with its label laid over it in a centered box,
 * sized by adjustProfileView from the window width class. A tap sets a saved clicked flag, which
 * springs the tile's scale from 1.0 to 1.2. After 400 ms the onClick callback runs. The isSelected
 * argument triggers the same enlargement without any tap.
 */
package se.prinotix.android_player.composables.screens.profileselectionview

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.smallPadding

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ProfileButton(isSelected: Boolean = false, imageId: Int, textId: Int, widthSizeClass: WindowWidthSizeClass, heightSizeClass: WindowHeightSizeClass, onClick: () -> Unit) {
    // Only widthSizeClass affects the result; heightSizeClass is passed along but
    // adjustProfileView never reads it.
    val profileViewAdjustments = adjustProfileView(widthSizeClass, heightSizeClass)
    // rememberSaveable keeps the flag across recreation, such as rotation. Nothing here sets it
    // back to false, so after the first tap the tile stays enlarged and later taps do nothing.
    val clicked = rememberSaveable { mutableStateOf(false)}
    // The target is 1.2 if either isSelected or clicked is true, and 1.0 otherwise. The spring
    // animates between the two, so a change of selection also animates.
    val scale by animateFloatAsState(
        label = "ProfileScale",
        targetValue = when (isSelected || clicked.value) {
            false -> 1.0f
            true -> 1.2f
        },
        animationSpec = spring()
    )
    // This scope belongs to the composition. If the tile leaves the screen during the 400 ms
    // delay, the coroutine is cancelled and onClick never runs.
    val scope = rememberCoroutineScope()
    // graphicsLayer scales only the drawing, not the measured size. The 1.2× tile therefore grows
    // into its margin without pushing neighbouring tiles.
    val modifier = Modifier
        .padding(profileViewAdjustments.margin.dp)
        .graphicsLayer(scaleX = scale, scaleY = scale)
    Box(modifier, contentAlignment = Alignment.Center){
        Image(
            imageVector = ImageVector.vectorResource(id = imageId),
            contentDescription = stringResource(id = textId),
            modifier = Modifier
                .padding(smallPadding)
                .clip(RoundedCornerShape(6))
                .clickable (
                    true,
                    onClick = {
                        scope.launch {
                            // Only the first click counts; the callback runs after a short delay
                            if(!clicked.value) {
                                clicked.value = true
                                // The delay gives the scale spring time to play visibly before the
                                // callback, which may move to another screen.
                                delay(400L)
                                onClick()
                            }
                        }
                    }
                )
                .testTag(stringResource(id = textId))
                        .size(profileViewAdjustments.imageSize.dp)
                        .aspectRatio(1.0f)
            )
            // The text gets the same square size as the image, so Box centers it over the image.
            Text(
                text = stringResource(id = textId),
                modifier = Modifier
                    .size(profileViewAdjustments.imageSize.dp)
                    .padding(smallPadding)
                    .semantics { this.invisibleToUser() },
                fontSize = profileViewAdjustments.fontSize,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = UrTheme.currentTypography.smallLabel
            )
    }
}

/**
 * imageSize and margin are plain numbers that callers convert to dp.
 */
data class ViewAdjustments(val imageSize: Int, val margin: Int, val fontSize: TextUnit)

/**
 * An Expanded width gives a 190 dp image, a 40 dp margin and 22 sp text. Compact and Medium widths
 * give 146 dp, 22 dp and 18 sp.
 */
fun adjustProfileView(widthSizeClass: WindowWidthSizeClass, heightSizeClass: WindowHeightSizeClass): ViewAdjustments {
    return if(widthSizeClass == WindowWidthSizeClass.Expanded)
        ViewAdjustments(190, 40, 22.sp)
    else
        ViewAdjustments(146, 22, 18.sp)
}
