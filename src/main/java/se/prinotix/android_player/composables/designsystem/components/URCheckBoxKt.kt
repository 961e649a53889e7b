/*
 * Shows a circular checkbox whose mark is an animated vector taken from the theme's animations.
 * The caller owns the checked state. The vector plays toward its end state when checked turns true
 * and back when it turns false.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import se.prinotix.android_player.composables.designsystem.theme.LocalUrAnimations

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun URCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    val animations = LocalUrAnimations.current
    // The resource id comes from the composition local, so a theme provider above this composable
    // chooses which animation is drawn.
    val animatedVector = AnimatedImageVector.animatedVectorResource(animations.checkBoxAnimation)
    // With enabled = false the button takes no taps itself, and the mark follows the checked
    // argument. A transparent checked container and a null border leave just the animated image
    // visible.
    OutlinedIconToggleButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.size(48.dp),
        enabled = false,
        shape = CircleShape,
        colors =
        IconButtonDefaults.outlinedIconToggleButtonColors(
            checkedContainerColor = Color.Transparent,
        ),
        border = null,
        interactionSource = null,
    ) {
        Image(
            painter = rememberAnimatedVectorPainter(animatedVector, checked),
            contentDescription = null,
        )
    }
}
