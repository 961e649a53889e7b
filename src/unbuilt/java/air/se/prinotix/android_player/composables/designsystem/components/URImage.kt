/*
 * Compose image helpers that draw either a drawable resource or a remote URL loaded through Coil,
 * falling back to a flat surfaceVariant box. Drawables go from URImage to URDrawableResImage to
 * the foundation Image. For a URL, both URL functions draw only the Placeholder in preview mode or
 * when the URL is null or empty. Otherwise URUrlImage uses Coil's loading and error slots.
 * URAsyncUrlImage instead builds a crossfading painter and passes it to the local Image overload,
 * which fades a placeholder over the picture.
 */
package air.se.prinotix.android_player.composables.designsystem.components

import androidx.annotation.DrawableRes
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
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition

/**
 * Stacks the placeholder over the painted image inside a Box. The caller's modifier sizes the Box,
 * and the image fills it. Only the Success state hides the placeholder, so it also stays over the
 * image after a failed load.
 */
@Composable
fun Image(
    painter: AsyncImagePainter,
    placeHolder: @Composable () -> Unit,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {
    Box(modifier) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            alignment = alignment,
            contentScale = scale,
            alpha = alpha,
            colorFilter = colorFilter
        )

        // The placeholder stays visible until the painter has loaded successfully
        val isSuccess = painter.state is AsyncImagePainter.State.Success
        // Reading painter.state during composition recomposes this when Coil's load state changes,
        // which drives the fade in and out.
        AnimatedVisibility(
            visible = isSuccess.not(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            placeHolder()
        }
    }
}

@Composable
fun URDrawableResImage(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    applyTint: Boolean = false,
    contentDescription: String? = null,
    tint: Color?,
    scale: ContentScale
) {
    // A tint is applied only when applyTint is true and tint is non-null, so applyTint = true with
    // tint = null draws the drawable's own colours. SrcIn keeps the drawable's alpha shape and
    // fills it with the tint colour.
    Image(
        modifier = modifier,
        painter = painterResource(resId),
        contentDescription = contentDescription,
        colorFilter = if (applyTint && tint != null) ColorFilter.tint(tint, BlendMode.SrcIn) else null,
        contentScale = scale,
    )
}

@Composable
fun URImage(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    contentDescription: String? = null,
    scale: ContentScale = ContentScale.Crop
) {
    // applyTint keeps its false default and tint is null, so the drawable is always drawn
    // untinted.
    URDrawableResImage(
        contentDescription = contentDescription,
        modifier = modifier,
        resId = resId,
        tint = null,
        scale = scale
    )
}

@Composable
fun URUrlImage(
    modifier: Modifier = Modifier,
    url: String?,
    @DrawableRes errorResId: Int? = null,
    scale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null
) {
    // Inspection mode is true in IDE previews, where no network request should run. A null or
    // empty URL also skips the request.
    if (LocalInspectionMode.current || url.isNullOrEmpty()) {
        Placeholder(modifier)
    } else {
        SubcomposeAsyncImage(
            modifier = modifier,
            model = url,
            contentDescription = contentDescription,
            loading = {
                Placeholder(modifier)
            },
            error = {
                if (errorResId != null) {
                    // The fallback drawable uses URImage's default Crop scale rather than the
                    // scale passed in here.
                    URImage(
                        modifier = modifier,
                        resId = errorResId,
                        contentDescription = contentDescription
                    )
                } else {
                    Placeholder(modifier)
                }

            },
            contentScale = scale,
        )
    }
}

@Composable
fun URAsyncUrlImage(
    modifier: Modifier = Modifier,
    url: String?,
    scale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null
) {
    if (LocalInspectionMode.current || url.isNullOrEmpty()) {
        Placeholder(modifier)
    } else {
        // The placeholder gets no modifier, but Placeholder fills max size, so it still covers the
        // whole Box.
        Image(
            modifier = modifier,
            scale = scale,
            placeHolder = { Placeholder() },
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .transitionFactory(CrossfadeTransition.Factory(100))
                    .build()
            ),
            contentDescription = contentDescription,
        )
    }
}

@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so the box fills whatever size that
    // modifier leaves.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceVariant)
    )
}
