/*
 * Draws the 16:9 image area of a product card. The remote image fills the box, and three optional
 * layers are drawn over it in this order: a progress strip along the bottom edge, an availability
 * overlay, and a currently-playing label that fades in and out. CardImageLayout decides from its
 * nullable inputs which layers appear. CardProgressBar puts a dark gradient behind the bar so the
 * bar stands out from the image. AvailabilityOverlay draws nothing, an expired icon or an upcoming
 * start date. Later Box children paint over earlier ones, so the overlay covers the progress
 * strip.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards.common

import air.se.urplay.android_player.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import java.text.SimpleDateFormat
import java.util.Locale
import se.ur.android_player.domain.model.Availability
import se.ur.android_player.utils.dateformat.UiDateFormatter
import se.ur.android_player.utils.extensions.isFuture
import se.ur.android_player.utils.extensions.isPast
import se.ur.android_player.utils.extensions.isToday
import se.prinotix.android_player.composables.designsystem.components.URAsyncUrlImage
import se.prinotix.android_player.composables.designsystem.components.progressBar
import se.prinotix.android_player.composables.designsystem.components.productcards.PlayingLabel
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.marginHorizontal
import se.prinotix.android_player.composables.designsystem.theme.oxfordBlue

/**
 * Progress that is null, zero or negative draws neither the bar nor its gradient strip.
 * cardImageLayoutSize only affects the text style of the playing label.
 */
@Composable
fun CardImageLayout(
  imageUrl: String,
  progress: Float?,
  shouldShowCurrentlyPlayingIndicator: Boolean,
  availability: Availability?,
  modifier: Modifier = Modifier,
  cardImageLayoutSize: CardImageLayoutSize = CardImageLayoutSize.LARGE,
) {
  // Height follows the width at 16:9; for example, a card 320 dp wide is 180 dp tall. The image
  // and overlay fill exactly this area.
  Box(
    modifier = modifier.aspectRatio(16f / 9f),
    contentAlignment = Alignment.Center,
  ) {
    // The image has a null content description, so accessibility services skip it. The expired
    // overlay and the date texts carry the readable information.
    URAsyncUrlImage(
      url = imageUrl,
      modifier = Modifier.fillMaxSize(),
        contentDescription = null,
    )
    if (progress != null && progress > 0f) {
      CardProgressBar(
        progress,
        Modifier
          .align(Alignment.BottomCenter)
          .testTag("Product card progress bar layout"),
      )
    }
    AvailabilityOverlay(availability, Modifier.fillMaxSize())
    // AnimatedVisibility keeps the label composed while it fades, so toggling the flag animates
    // the change instead of snapping.
    AnimatedVisibility(
      visible = shouldShowCurrentlyPlayingIndicator,
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      PlayingLabel(
        textStyle = when (cardImageLayoutSize) {
          // Only SMALL switches to the smaller label style; every other size uses captionBold.
          CardImageLayoutSize.SMALL -> UrTheme.typography.smallLabel
          else -> UrTheme.typography.captionBold
        },
      )
    }
  }
}

@Composable
fun CardProgressBar(progress: Float, modifier: Modifier) {
  // The gradient runs from transparent at the top to 80 percent black at the bottom, so it darkens
  // only the lower part of the strip where the bar sits.
  val brush = Brush.verticalGradient(
    0.0f to Color.Transparent,
    0.6f to Color.Black.copy(alpha = 0.4f),
    1.0f to Color.Black.copy(alpha = 0.8f),
  )

  // The strip's height is 5/16 of its width. On a 576 dp card that is 180 dp, about 56 percent of
  // the 324 dp image height.
  Box(
    modifier = modifier
      .background(brush)
      .aspectRatio(16f / 5f),
    contentAlignment = Alignment.TopStart,
  ) {
    // marginHorizontal is reused as the bottom inset, so the bar sits as far from the bottom edge
    // as from the sides.
    progressBar(
      progress = progress,
      modifier = Modifier
        .padding(horizontal = marginHorizontal)
        .padding(bottom = marginHorizontal)
        .align(Alignment.BottomCenter),
    )
  }
}

@Composable
fun AvailabilityOverlay(
  availability: Availability?,
  modifier: Modifier,
) {
  val shape = RectangleShape
  // The checks run in order. If the end date is past, the expired icon wins even when the start
  // date is still in the future.
  when {
    // Null availability draws nothing. A window whose start is not in the future and whose end is
    // not past matches no branch, so it also draws nothing.
    availability == null -> Unit
    availability.endDate.isPast() -> Image(
      painter = painterResource(R.drawable.ic_not_available_24),
      contentDescription = stringResource(R.string.product_details_availability_info_expired),
      modifier = modifier
        .background(oxfordBlue.copy(alpha = 0.5f), shape)
        .testTag("Product card unavailable image"),
      contentScale = ContentScale.FillHeight,
    )
    availability.startDate.isFuture() -> {
      // remember keeps one formatter across recompositions. Its locale also drives the
      // SimpleDateFormat patterns below, so every part of the date uses one locale.
      val uiDateFormatter = remember { UiDateFormatter() }

      val startDate = availability.startDate
      val dateNumber: String
      val dateText: String

      // A start time later today shows the today string above the time text built from HH:mm, such
      // as 18:30. A start on a later day shows the day of the month above the text from
      // formatMonth.
      if (startDate.isToday()) {
        dateNumber = stringResource(R.string.product_details_availability_today)
        dateText = stringResource(
          R.string.product_details_availability_time,
          SimpleDateFormat("HH:mm", uiDateFormatter.locale)
            .format(startDate)
        )
      } else {
        // Pattern "d" has no leading zero, so the 7th gives 7, not 07.
        dateNumber = SimpleDateFormat("d", uiDateFormatter.locale)
          .format(startDate)
        dateText = uiDateFormatter.formatMonth(startDate)
      }

      Column(
        modifier
          .background(oxfordBlue.copy(alpha = 0.75f), shape)
          .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
      ) {
        // Both lines are uppercased with Locale.ROOT, so the case mapping does not change with the
        // device language.
        Text(
          text = dateNumber.uppercase(Locale.ROOT),
          modifier = Modifier.fillMaxWidth(),
          color = MaterialTheme.colorScheme.onBackground,
          textAlign = TextAlign.Center,
          style = UrTheme.typography.captionBold,
        )
        Text(
          text = dateText.uppercase(Locale.ROOT),
          modifier = Modifier.fillMaxWidth(),
          color = MaterialTheme.colorScheme.onBackground,
          textAlign = TextAlign.Center,
          style = UrTheme.typography.title,
        )
      }
    }
  }
}
