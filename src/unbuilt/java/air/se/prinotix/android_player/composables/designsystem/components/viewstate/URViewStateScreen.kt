/*
 * Picks what a screen shows from a ViewState: a delayed, fading loader while loading, an error
 * panel with a retry button on failure, and the caller's content on success. URViewStateScreen
 * builds one ScreenConfiguration from the window size classes and hands it to both the loader and
 * the error view. There its verticalBias sets where content sits vertically, and its showImage
 * decides whether the error image is drawn. A failure goes through the Error? overload, which
 * ignores the error and shows request-error text. Three preview functions draw the error view
 * under different size-class pairs.
 */
package air.se.urplay.android_player.composables.designsystem.components.viewstate

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.buttons.UROutlinedButton
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.screenPadding
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.ViewState

/**
 * Builds the error panel from string and drawable resource ids in viewContent, stacking title,
 * message, retry button and an optional image in one centered column.
 */
@Composable
internal fun URErrorView(
    viewContent: ErrorViewContent,
    screenConfiguration: ScreenConfiguration,
    onClick: () -> Unit = {},
) {
    // BiasAlignment takes a bias from -1 to 1, so a horizontal bias of 0 centers the column, and
    // verticalBias moves it from the top (-1) through the center (0) to the bottom (1).
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = BiasAlignment(0f, screenConfiguration.verticalBias),
    ) {
        Column(
            modifier = Modifier.padding(screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = viewContent.titleRes),
                modifier = Modifier.padding(bottom = screenPadding),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = UrTypography.headlineMedium,
            )
            // The 32.dp bottom padding gives a wider gap before the button than the screenPadding
            // under the title.
            Text(
                text = stringResource(id = viewContent.messageRes),
                modifier = Modifier.padding(bottom = 32.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = UrTypography.labelLarge,
            )

            // The retry button is always shown; with the default onClick it does nothing.
            UROutlinedButton(R.string.action_retry_network_error, onClick)

            // The configuration decides whether the image fits, so on some window sizes the image
            // is left out.
            if (screenConfiguration.showImage) {
                // Crop fills the 200.dp square and trims the image's edges when its aspect ratio
                // is not square.
                Image(
                    painter = painterResource(viewContent.imageRes),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

/**
 * Shows RequestErrorContent whatever error is passed, including null.
 */
@Composable
internal fun URErrorView(
    error: Error?,
    screenConfiguration: ScreenConfiguration,
    onClick: () -> Unit,
) = URErrorView(
    viewContent = ErrorViewContent.RequestErrorContent(),
    screenConfiguration = screenConfiguration,
    onClick = onClick,
)

/**
 * These previews cover a compact width, a medium width and a compact height, to check layout and
 * image visibility.
 */
@Composable
private fun Preview_RequestErrorContentViewCompactWidth() = UrTheme.Theme {
    // The three previews differ only in the size classes passed to ScreenConfiguration.create, so
    // any difference between them comes from verticalBias and showImage.
    URErrorView(
        viewContent = ErrorViewContent.RequestErrorContent(),
        screenConfiguration = ScreenConfiguration.create(WindowWidthSizeClass.Compact, WindowHeightSizeClass.Medium),
        onClick = {},
    )
}

@Composable
private fun Preview_RequestErrorContentViewMediumWidth() = UrTheme.Theme {
    URErrorView(
        viewContent = ErrorViewContent.RequestErrorContent(),
        screenConfiguration = ScreenConfiguration.create(WindowWidthSizeClass.Medium, WindowHeightSizeClass.Medium),
        onClick = {},
    )
}

@Composable
private fun Preview_RequestErrorContentViewCompactWidthCompactHeight() = UrTheme.Theme {
    // Compact height is paired with compact width here, unlike the medium height used by the other
    // two previews.
    URErrorView(
        viewContent = ErrorViewContent.RequestErrorContent(),
        screenConfiguration = ScreenConfiguration.create(WindowWidthSizeClass.Compact, WindowHeightSizeClass.Compact),
        onClick = {},
    )
}

/**
 * Shows a circular loader placed with the same vertical bias as the error view, so the two states
 * line up on screen.
 */
@Composable
internal fun URLoadScreen(screenConfiguration: ScreenConfiguration) {
    // Starts false, so nothing is drawn during the first 400 ms of loading.
    var visible by remember { mutableStateOf(false) }

    // The loader is only shown once loading has taken longer than 400 ms
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once each time the loader enters composition. If
        // loading ends sooner, the loader leaves composition and the coroutine is cancelled, so
        // the loader is never shown.
        delay(400)
        visible  = true
    }

    // Visible only ever changes from false to true here, so only the fade-in is seen.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = BiasAlignment(0f, screenConfiguration.verticalBias),
        ) { URCircularLoader() }
    }

}

/**
 * Success data reaches content as Any, so the caller must cast it to the type it expects. onRetry
 * is only wired to the error view's button.
 */
@Composable
fun URViewStateScreen(
    viewState: ViewState,
    windowSizeClass: WindowSizeClass,
    onRetry: () -> Unit,
    content: @Composable (content: Any) -> Unit,
) {
    // Keyed on nothing, so the configuration stays as first computed for as long as this screen
    // stays in composition.
    val configuration = remember {
        ScreenConfiguration.create(windowSizeClass.widthSizeClass, windowSizeClass.heightSizeClass)
    }
    // Any other ViewState draws nothing.
    when (viewState) {
        is ViewState.Loading -> URLoadScreen(configuration)
        is ViewState.Failure ->  URErrorView(viewState.error, configuration, onRetry)
        is ViewState.Success -> content(viewState.data)
        else -> Unit
    }
}
