/*
 * Draws a square, clickable filter button with a settings icon centered on the surface color. The
 * box's side comes from the given size's height, and the icon is inset on every side by the size's
 * width.
 */
package se.prinotix.android_player.composables.designsystem.components

import air.se.urplay.android_player.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.prinotix.android_player.composables.designsystem.theme.defaultCornerRadius

@Composable
fun iconFilterButton(
  size: IconButtonSize,
  onClick: () -> Unit,
) {
  // Remembered so the same interaction source is kept across recompositions.
  val interactionSource = remember { MutableInteractionSource() }

  Box(
    modifier = Modifier
      .size(size.height.dp)
      .clip(RoundedCornerShape(defaultCornerRadius))
      .clickable(
        interactionSource = interactionSource,
        indication = ripple(radius = size.height.dp, bounded = false),
        onClick = { onClick() }
      )
      .background(
        color = MaterialTheme.colorScheme.surface,
        shape = RectangleShape
      )
      .testTag("Icon filter button"),
    contentAlignment = Alignment.Center
  ) {
    Icon(
      painter = painterResource(R.drawable.ic_settings),
      contentDescription = stringResource(R.string.age_group_filter_content_description),
      modifier = Modifier
        .fillMaxSize()
        .padding(size.width.dp),
      tint = MaterialTheme.colorScheme.onSurface
    )
  }
}
