/*
 * Composable lambdas each call CardImageLayout with fixed progress, clip flag, optional size and
 * an Availability built from relative date helpers, or null. Each @Preview function below wraps
 * exactly one lambda in a Material3 Surface. The date helpers are called during composition, so
 * every window is relative to the moment the preview renders, not to a fixed date.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ur.android_player.domain.model.Availability
import se.prinotix.android_player.composables.designsystem.components.utils.oneYearFromNow
import se.prinotix.android_player.composables.designsystem.components.utils.tomorrow
import se.prinotix.android_player.composables.designsystem.components.utils.yesterday

/**
 * Starting yesterday and ending a year ahead gives a window that contains the render time;
 * progress is a quarter and isClip is true.
 */
private val imageLayoutPreviewPartialSmall = @Composable {
    val availability = Availability(
        startTime = yesterday(),
        endTime = oneYearFromNow()
    )
    CardImageLayout(
        durationSecs = null,
        progressPercent = 25f,
        isClip = true,
        availability = availability,
    )
}

/**
 * Same inputs as the lambda above plus an explicit SMALL size, so the two previews differ only in
 * the size argument.
 */
private val imageLayoutPreviewSizedSmall = @Composable {
    val availability = Availability(
        startTime = yesterday(),
        endTime = oneYearFromNow()
    )
    CardImageLayout(
        durationSecs = null,
        progressPercent = 25f,
        isClip = true,
        availability = availability,
        size = CardImageLayoutSize.SMALL
    )
}

private val imageLayoutPreviewMixed = @Composable {
    // Yesterday to tomorrow gives a short window around the render time.
    val availability = Availability(yesterday(), tomorrow())
    CardImageLayout(
        durationSecs = null,
        progressPercent = 0f,
        isClip = false,
        availability = availability,
    )
}

private val imageLayoutPreviewNoAvailability = @Composable {
    // Passing null renders the layout with no availability at all.
    CardImageLayout(
        durationSecs = null,
        progressPercent = 0f,
        isClip = false,
        availability = null,
    )
}

private val imageLayoutPreviewBothUnavailable = @Composable {
    // Start and end both fall tomorrow, so the whole window lies after the render time.
    val availability = Availability(
        startTime = tomorrow(),
        endTime = tomorrow()
    )
    CardImageLayout(
        durationSecs = null,
        progressPercent = 0f,
        isClip = false,
        availability = availability
    )
}

private val imageLayoutPreviewBothAvailable = @Composable {
    // Start and end both fall yesterday, so the whole window lies before the render time.
    val availability = Availability(
        startTime = yesterday(),
        endTime = yesterday()
    )
    CardImageLayout(
        durationSecs = null,
        progressPercent = 0f,
        isClip = false,
        availability = availability
    )
}

@Preview
@Composable
fun SurfacePartialSmall() {
    // The Surface gives the layout a Material3 container behind it.
    Surface { imageLayoutPreviewPartialSmall() }
}

@Preview
@Composable
fun SurfaceSizedSmall() {
    Surface { imageLayoutPreviewSizedSmall() }
}

@Preview()
@Composable
fun SurfaceMixed() {
    Surface { imageLayoutPreviewMixed() }
}

@Preview()
@Composable
fun SurfaceNoAvailability() {
    Surface { imageLayoutPreviewNoAvailability() }
}

@Preview()
@Composable
fun SurfaceBothUnavailable() {
    Surface { imageLayoutPreviewBothUnavailable() }
}

@Preview()
@Composable
fun SurfaceBothAvailable() {
    Surface { imageLayoutPreviewBothAvailable() }
}
