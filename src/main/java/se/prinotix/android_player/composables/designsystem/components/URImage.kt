/*
 * Compose image components that show either a URL image loaded with Coil or a drawable resource,
 * with a flat placeholder in the theme's surface color as the fallback. URAsyncUrlImage builds a
 * Coil request with a crossfade and hands the resulting painter to URImage, which draws the image
 * under a placeholder that fades out only once loading succeeds. URUrlImage instead lets
 * SubcomposeAsyncImage choose between its loading, error and success slots. Both URL paths skip
 * loading in inspection mode or when the URL is null or empty. Drawable images pass from
 * URDrawableImage to URDrawableImageFlagged.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition

@Composable
fun URImage(
    painter: AsyncImagePainter,
    placeholder: @Composable () -> Unit,
    contentDescription: String?,
    modifier: Modifier,
    contentAlignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
) {
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment
    ) {
        // The image is composed before the placeholder, so the placeholder draws on top of it.
        // Because the image fills the Box, contentAlignment only positions the placeholder.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )

        // The placeholder fades out once the image has loaded successfully
        AnimatedVisibility(
            visible = when (painter.state) {
                is AsyncImagePainter.State.Empty,
                is AsyncImagePainter.State.Error,
                is AsyncImagePainter.State.Loading -> true
                is AsyncImagePainter.State.Success -> false
            },
            enter = fadeIn(),
            exit = fadeOut(),
            content = { placeholder() }
        )
    }
}

/**
 * Fills its parent with the theme's surface color. It is used for empty URLs, for previews, and
 * for loading and error states.
 */
@Composable
fun URPlaceholder(
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RectangleShape
            )
    )
}

@Composable
fun URAsyncUrlImage(
    modifier: Modifier,
    url: String?,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String?,
    alpha: Float = 1f,
) {
    // Inspection mode is true in tooling previews, so no network request is made there. Both a
    // null URL and "" take this branch.
    if (LocalInspectionMode.current || url.isNullOrEmpty()) {
        URPlaceholder(modifier)
    } else {
        val context = LocalContext.current
        // The crossfade factory is given 100 milliseconds, so the image blends in quickly instead
        // of popping in.
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .transitionFactory(CrossfadeTransition.Factory(100))
            .build()

        // The painter's state changes as the request progresses. Each change recomposes URImage,
        // which decides from that state whether the placeholder is visible.
        val painter = rememberAsyncImagePainter(
            model = imageRequest,
            imageLoader = LocalImageLoader.current,
            filterQuality = FilterQuality.Low
        )

        // The placeholder gets a plain Modifier, not the caller's modifier. It already sits inside
        // the Box sized by modifier, and fillMaxSize makes it cover that Box. Empty, Loading and
        // Error states all keep the placeholder visible.
        URImage(
            painter = painter,
            placeholder = { URPlaceholder(Modifier) },
            contentDescription = contentDescription,
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
            contentScale = contentScale,
            alpha = alpha, colorFilter = null,
        )
    }

}

/**
 * originalFrameImageId must name a drawable resource that painterResource can load. The caller's
 * modifier and contentScale are passed straight through.
 */
@Composable
fun URDrawableImageFlagged(
    modifier: Modifier,
    originalFrameImageId: Int,
    flagged: Boolean,
    contentDescription: String?,
    contentScale: ContentScale,
) {
    Image(
        painter = painterResource(id = originalFrameImageId),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}

@Composable
fun URDrawableImage(
    modifier: Modifier,
    originalFrameImageId: Int,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Crop
) {
    // Passes flagged = false. Callers that do not set contentScale get ContentScale.Crop.
    URDrawableImageFlagged(
        modifier = modifier,
        originalFrameImageId = originalFrameImageId,
        flagged = false,
        contentDescription = contentDescription,
        contentScale = contentScale,
    )
}

/**
 * Loading shows the placeholder. On error, the drawable is shown if errorOriginalFrameImageId is
 * non-null, and the placeholder otherwise. Every slot reuses the caller's modifier.
 */
@Composable
fun URUrlImage(
    modifier: Modifier,
    url: String?,
    errorOriginalFrameImageId: Int?,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String?,
    alpha: Float = 1f
) {
    if (LocalInspectionMode.current || url.isNullOrEmpty()) {
        URPlaceholder(modifier)
    } else {
        SubcomposeAsyncImage(
            model = url,
            contentDescription = contentDescription,
            modifier = modifier,
            loading = {
                URPlaceholder(modifier)
            },
            error = {
                val resourceId = errorOriginalFrameImageId
                if (resourceId != null) {
                    // The fallback drawable uses URDrawableImage's default ContentScale.Crop,
                    // whatever contentScale was passed in.
                    URDrawableImage(
                        modifier = modifier,
                        originalFrameImageId = resourceId,
                        contentDescription = contentDescription
                    )
                } else {
                    // Without a fallback id, a failed load looks the same as one still in
                    // progress.
                    URPlaceholder(modifier)
                }
            },
            contentScale = contentScale,
            alpha = alpha
        )
    }
}
