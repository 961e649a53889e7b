/*
 * Draws a Material3 button whose label is the optional text followed by an icon-font glyph. When
 * showLoader turns true, the label is emptied and its alpha animates toward zero, and a looping
 * Lottie loader is drawn centred over the same spot. The loader is tinted with the button's
 * content colour. Turning showLoader false removes the loader and fades the label back in.
 * LoaderAnimation loads the animation asset and applies one colour filter to every layer. The
 * preview shows the idle state with a short emoji text.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.buttonMinWidth
import se.prinotix.android_player.composables.designsystem.theme.colorCharcoal
import se.prinotix.android_player.composables.designsystem.theme.loaderHeight

@Composable
fun PlayButton(playButtonFontIcon: String, text: AnnotatedString?,
               showLoader: Boolean,
               modifier : Modifier = Modifier,
               colors: ButtonColors = ButtonDefaults.buttonColors(
                   containerColor = colorCharcoal,
                   contentColor = MaterialTheme.colorScheme.primary
               ),
               onClick: () -> Unit
) {
    // A null text becomes a single space, so the label built below still has one character in
    // front of the icon.
    val textNotNull = text ?: buildAnnotatedString { append(" ") }
    Button(
        onClick = onClick,
        modifier = modifier.wrapContentWidth().defaultMinSize(minWidth = buttonMinWidth),
        colors = colors
    ) {
        // The transition follows showLoader: alpha animates to 0 while loading and back to 1
        // otherwise, using tween's default duration and easing.
        val transition = updateTransition(targetState = showLoader, label = "Show Loader Transition")
        val alpha = transition.animateFloat(
            transitionSpec = {
                tween()
            }
        ) { loading ->
            if (loading) 0f else 1f
        }
        // An empty glyph string gives an empty annotated string, so no icon-span styling is added
        // to the label.
        val playIcon: AnnotatedString = if (playButtonFontIcon != "") buildAnnotatedString {
            withStyle(UrTheme.currentTypography.iconSpan) {
                append(playButtonFontIcon)
            }
        } else buildAnnotatedString{}
        // The text always comes before the icon: for example, text "Play" and a glyph give "Play"
        // followed by that glyph in the icon style.
        val buttonText = buildAnnotatedString {
            append(textNotNull)
            append(playIcon)
        }

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is swapped out at once rather than when the fade ends. So going into
                // loading shows no visible fade-out, while leaving loading shows the label fading
                // in from 0.
                val content = if (showLoader) buildAnnotatedString { append("") } else buttonText
                // With weight and fill = false, the text may take less than the remaining row
                // width but never more. A long label is cut to one line with an ellipsis instead
                // of overflowing the button.
                Text(
                    content,
                    modifier = Modifier.alpha(alpha.value)
                    .weight(weight = 1f, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
            }
            // The loader is the Box's second child, so it is drawn on top of the row and centred
            // by the Box's alignment.
            if (showLoader) {
                // The button's content colour is passed on, so the loader and the label share one
                // tint.
                LoaderAnimation(
                    modifier = Modifier
                        .size(60.dp)
                        .height(loaderHeight),
                    color = colors.contentColor,
                )
            }
        }
    }
}

@Composable
private fun LoaderAnimation(
    modifier: Modifier,
    color: Color,
) {
    // composition.value stays null until the asset is parsed, and LottieAnimation draws nothing
    // until then.
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("product_details_loader_animation.json"))
    // Lottie's colour filter takes an Android ARGB int rather than a Compose Color.
    val theColor: Int = color.toArgb()
    // The filter recolours every drawn pixel (SRC_ATOP) while keeping the animation's own transparency.
    val simpleColorFilter : SimpleColorFilter = SimpleColorFilter(theColor)

    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            // the color filter is applied on the matched layers
            property = LottieProperty.COLOR_FILTER,
            value = simpleColorFilter,
            // `**` as keyPath matches all the layers of the animation
            keyPath = arrayOf("**"),
        )
    )

    // The animation loops without end and stops only when showLoader turns false and this
    // composable leaves the composition.
    LottieAnimation(
        composition = composition.value,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
        dynamicProperties = dynamicProperties,
    )
}

@Composable
@Preview
private fun Preview_PlayButtonLayoutFontScaleLongText() {
    MaterialTheme {
        Surface {
            // Preview of the idle state (showLoader = false) with a glyph and a one-character
            // emoji text.
            PlayButton("\ue009", onClick = {},
                text = buildAnnotatedString { append("🤡") },
                showLoader = false
            )
        }
    }
}
