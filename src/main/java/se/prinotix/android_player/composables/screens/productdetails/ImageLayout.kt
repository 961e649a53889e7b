/*
 * Draws a product's 16:9 image area as layers stacked in one Box, where each later child draws
 * over the earlier ones. ProductImage is the entry point: it picks an image size from the screen
 * width, loads the image, then adds ProgressBarOverlay only for a positive remaining time and
 * ImageWithOverlays only when disableOverlay is false. ImageWithOverlays lays a translucent blue
 * panel over the image and places the future-start and availability overlays on it according to
 * two independent flags. Both overlays can appear at once, because neither flag excludes the
 * other.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import se.ur.android_player.domain.model.Image
import se.ur.android_player.domain.model.getImageUrl
import se.prinotix.android_player.composables.designsystem.components.Size
import se.prinotix.android_player.composables.designsystem.components.URAsyncUrlImage
import se.prinotix.android_player.composables.designsystem.components.progressBar
import se.prinotix.android_player.composables.designsystem.components.buttons.URTonalButton
import se.prinotix.android_player.composables.designsystem.components.utils.ImageSizeEvaluator
import se.prinotix.android_player.composables.designsystem.theme.colorPrimaryBlue
import se.prinotix.android_player.composables.designsystem.theme.contentPadding
import se.prinotix.android_player.composables.designsystem.theme.horizontalPadding
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

@Composable
fun ImageWithOverlays(
    showAvailabilityOverlay: Boolean,
    showFutureStartOverlay: Boolean,
    futureStartTitle: String?,
    futureStartDate: String?,
    availabilityTitle: String?,
    availabilityText: String?,
    onAvailabilityEventLabelClick: () -> Unit
) {
    // The 75% blue panel is drawn whenever this function runs, even when both flags are false, so
    // the caller's disableOverlay check is what keeps the image uncovered.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16.0f / 9.0f)
            .background(colorPrimaryBlue.copy(alpha = 0.75f), RectangleShape)
    ) {
        if (showFutureStartOverlay) {
            FutureStartOverlay(futureStartTitle, futureStartDate)
        }

        // Both overlays fill the whole panel and centre their content, so when both flags are true
        // they overlap, with the availability overlay drawn on top.
        if (showAvailabilityOverlay) {
            AvailabilityOverlay(availabilityTitle, availabilityText, onAvailabilityEventLabelClick)
        }
    }
}

@Composable
fun AvailabilityOverlay(
    title: String?,
    availabilityText: String?,
    onAvailabilityEventLabelClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Availability overlay"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title still produces an empty Text, so its bottom padding still pushes the button
        // below the centre.
        Text(
            modifier = Modifier
                .padding(bottom = contentPadding)
                .padding(horizontal = horizontalPadding),
            text = title ?: "",
            textAlign = TextAlign.Center,
            style = UrTheme.currentTypography.bodyLight
        )
        // The button appears only for non-null text. An empty string still shows a button with an
        // empty label.
        availabilityText?.let {
            URTonalButton(
                text = it,
                onClick = onAvailabilityEventLabelClick
            )
        }
    }
}

@Composable
fun FutureStartOverlay(
    title: String?,
    date: String?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Future start overlay"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = horizontalPadding),
            text = title ?: "",
            textAlign = TextAlign.Center,
            style = UrTheme.currentTypography.title
        )
        // Locale.ROOT makes the uppercasing the same on every device, independent of the user's
        // locale rules. A null date gives an empty line that still takes up its slot.
        Text(
            modifier = Modifier
                .padding(horizontal = horizontalPadding),
            text = date?.uppercase(Locale.ROOT) ?: "",
            textAlign = TextAlign.Center,
            style = UrTheme.currentTypography.subtitle
        )
    }
}

@Composable
fun ProductImage(
    image: Image?,
    disableOverlay: Boolean,
    remainingTime: Float?,
    showAtmosphereIndicator: Boolean,
    showAvailabilityOverlay: Boolean,
    showFutureStartOverlay: Boolean,
    modifier: Modifier = Modifier,
    futureStartTitle: String? = null,
    futureStartDate: String? = null,
    availabilityTitle: String? = null,
    availabilityText: String? = null,
    onAvailabilityEventLabelClick: () -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // Image size is picked from the screen width in pixels
    val imageSizeEvaluator = remember {
        // remember has no keys, so the pixel width is captured once while this composable stays in
        // composition. For example, 360 dp at density 3 gives 1080 px.
        ImageSizeEvaluator(
            with(density) { configuration.screenWidthDp.dp.roundToPx() }
        )
    }
    // IntrinsicSize.Max sizes the Box to its tallest child's intrinsic height. The fillMaxSize
    // overlays then match the image's height instead of taking all the available space.
    Box(
        modifier = modifier.height(IntrinsicSize.Max),
        contentAlignment = Alignment.Center
    ) {

        Box(
            modifier = Modifier.testTag("Product image")
        ) {
            URAsyncUrlImage(
                modifier = Modifier
                    .aspectRatio(16.0f / 9.0f),
                url = image?.getImageUrl(imageSizeEvaluator.imageSize),
                contentDescription = null
            )
        }

        // A null, zero or negative remaining time shows neither the scrim nor the bar.
        remainingTime?.let {
            if (it > 0f) {
                ProgressBarOverlay(it)
            }
        }

        // The overlays are added after the progress bar, so the blue panel covers the bar when
        // both are shown.
        if (!disableOverlay) {
            ImageWithOverlays(
                showAvailabilityOverlay = showAvailabilityOverlay,
                showFutureStartOverlay = showFutureStartOverlay,
                futureStartTitle = futureStartTitle,
                futureStartDate = futureStartDate,
                availabilityTitle = availabilityTitle,
                availabilityText = availabilityText,
                onAvailabilityEventLabelClick = onAvailabilityEventLabelClick
            )
        }

        AnimatedVisibility(
            visible = showAtmosphereIndicator,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
        }
    }
}

/**
 * Needs the BoxScope receiver to use align on the parent Box. The scrim's aspectRatio of 3.2 makes
 * it one 3.2th of its width tall, e.g. 1080 px wide gives a 337.5 px band that fades from
 * transparent to 80% gray at the bottom.
 */
@Composable
fun BoxScope.ProgressBarOverlay(remainingTime: Float) {
    // Gradient scrim behind the progress bar at the bottom of the image
    Box(
        modifier = Modifier
            .background(
                Brush.verticalGradient(
                    0.0f to Color.Transparent,
                    0.6f to Color.Gray.copy(alpha = 0.4f),
                    1.0f to Color.Gray.copy(alpha = 0.8f)
                )
            )
            .align(Alignment.BottomCenter)
            .aspectRatio(3.2f)
    )
    // The bar is emitted after the scrim so it draws over it, and both are bottom-aligned so the
    // bar sits inside the darkest part of the gradient.
    progressBar(
        remainingTime,
        Modifier
            .padding(horizontal = contentPadding)
            .padding(bottom = contentPadding)
            .align(Alignment.BottomCenter)
            .testTag("Progress bar"),
        Size.LARGE
    )
}
