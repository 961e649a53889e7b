/*
 * Turns a domain error into title, description and illustration resources and draws them as a
 * centered, scrollable error message. ErrorViewForError picks an ErrorViewContent variant from the
 * error type, decides whether retry is offered, and passes both to ErrorView. ErrorView builds a
 * ScreenConfiguration from the window size classes. That configuration sets the content's vertical
 * bias and whether the illustration is drawn. The column always stacks its parts top to bottom in
 * this order: title, optional description, optional retry button, optional image.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate

import air.se.urplay.android_player.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.ProductIdentifier
import se.prinotix.android_player.composables.designsystem.components.buttons.UROutlinedButton
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.defaultPadding

/**
 * Draws a prepared ErrorViewContent. Callers choose which resources to show and whether retry is
 * offered.
 */
@Composable
internal fun ErrorView(
	modifier: Modifier = Modifier,
	content: ErrorViewContent,
	width: WindowWidthSizeClass,
	height: WindowHeightSizeClass,
	showRetryButton: Boolean,
	onRetryClick: () -> Unit
) {
	// Computed from the size classes and recomputed when they change. It sets the vertical placement and
	// whether the image is shown.
	val config = remember(width, height) { ScreenConfiguration.create(width, height) }

	// The horizontal bias 0 centers the content across the width. The vertical bias runs from -1
	// at the top to 1 at the bottom, so 0 centers it. The test tag lets UI tests find the root.
	Box(modifier = Modifier.testTag("Error view root").fillMaxSize(), contentAlignment = BiasAlignment(0f, config.verticalBias)) {
		// Padding comes before the scroll modifier, so it stays outside the scrolling area. The
		// nested scroll interop connection is placed before verticalScroll so it can share scroll
		// deltas with an enclosing View-based parent.
		Column(
			Modifier.padding(defaultPadding).nestedScroll(rememberNestedScrollInteropConnection()).verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Text(
				text = stringResource(content.titleRes),
				style = UrTheme.currentTypography.bodyBold,
				textAlign = TextAlign.Center,
				modifier = Modifier.padding(bottom = defaultPadding),
				color = MaterialTheme.colorScheme.onSurface
			)

			// When there is no description the title is followed directly by the button or image.
			// NoProductErrorContent is one case that leaves it out.
			content.descriptionRes?.let {
				Text(
					text = stringResource(it),
					modifier = Modifier.padding(bottom = 32.dp),
					style = UrTheme.currentTypography.captionMedium,
					textAlign = TextAlign.Center,
					color = MaterialTheme.colorScheme.onSurface
				)
			}

			// The button label is always the same network-retry string, whatever the error type.
			if (showRetryButton) {
				UROutlinedButton(R.string.action_retry_network_error, onRetryClick)
			}

			// Image is given a null contentDescription, so accessibility services treat it as
			// decoration. Its padding comes after size, so the top padding sits inside the 250 dp
			// bounds.
			if (config.showImage) {

				Image(
					painter = painterResource(id = content.iconRes),
					contentDescription = null,
					modifier = Modifier.size(250.dp).padding(top = defaultPadding).testTag("Error image"),
					contentScale = ContentScale.Fit
				)
			}
		}
	}
}

/**
 * Public entry point that maps any error, including null, onto one of four content variants.
 */
@Composable
fun ErrorViewForError(error: Error?, width: WindowWidthSizeClass, height: WindowHeightSizeClass, onRetryClick: () -> Unit) {
	// Errors are checked in this order. Any error not matched above, and also null, falls through
	// to the no-internet content.
	val content = when (error) {
		is Error.RequestError.InternalError -> {
			ErrorViewContent.TechnicalProblemsErrorContent(
				titleRes = R.string.technical_problems_error_title,
				iconRes = R.drawable.img_robot_with_tools,
				descriptionRes = R.string.technical_problems_error_message
			)
		}

		is Error.NoProductError -> {
			ErrorViewContent.NoProductErrorContent(
				titleRes = R.string.error_no_product_title,
				iconRes = R.drawable.img_robot_searching,
				descriptionRes = null
			)
		}

		is Error.RestrictedProductError -> {
			// Only PROGRAM gets the program title. Every other product type gets the series title.
			val titleResId = when (error.productType) {
				ProductIdentifier.ProductType.PROGRAM -> R.string.error_program_not_available_in_child_world_title
				else -> R.string.error_series_not_available_in_child_world_title
			}
			ErrorViewContent.RestrictedProductErrorContent(titleRes = titleResId, iconRes = R.drawable.img_robot_searching, descriptionRes = R.string.error_not_available_in_child_world_message)
		}

		else -> {
			ErrorViewContent.NoInternetErrorContent(titleRes = R.string.no_internet_error_title, iconRes = R.drawable.img_robot_thinking, descriptionRes = R.string.no_internet_error_message)
		}
	}

	// A null error shows the retry button. Any other error shows it only when its isRetryable()
	// returns true. For example, null gives the no-internet content with retry visible.
	ErrorView(
		content = content, width = width, height = height, showRetryButton = error?.isRetryable() ?: true, onRetryClick = onRetryClick
	)
}
