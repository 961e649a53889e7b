/*
 * Helpers for Compose previews. A window size class is derived from the current configuration's
 * screen size in dp, and date helpers shift the current time by a calendar offset. These feed a
 * sample single-product start page item that is available from yesterday until a chosen end date.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import java.util.Calendar
import java.util.Date
import se.ur.android_player.domain.model.Availability
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.startpage.StartPageItem

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun previewWindowSizeClass(): WindowSizeClass {
	val configuration = LocalConfiguration.current
	// The size class comes from the configuration's screen width and height, so a preview's device
	// settings decide the result.
	return WindowSizeClass.calculateFromSize(
		DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp),
	)
}

fun oneYearFromNow(): Date {
	val calendar = Calendar.getInstance()
	calendar.add(Calendar.YEAR, 1)
	return calendar.time
}

fun tomorrow(): Date {
	val calendar = Calendar.getInstance()
	calendar.add(Calendar.DATE, 1)
	return calendar.time
}

fun yesterday(): Date {
	val calendar = Calendar.getInstance()
	calendar.add(Calendar.DATE, -1)
	return calendar.time
}

/**
 * With the default end date, the sample stays available for a year; pass an earlier end date to
 * preview items close to expiry.
 */
fun previewSingleProductItem(
	blockId: Long = 0L,
	endDate: Date = oneYearFromNow()
): StartPageItem.SingleProductItem {
	return StartPageItem.SingleProductItem(
		blockId = blockId,
		blockTitle = "",
		productItem = ProductListItem(
			product = Season(
				id = 0,
				title = "En bra serie",
				availability = Availability(
					startDate = yesterday(),
					endDate = endDate,
				),
				description = "En kort beskrivning",
			),
			sourceType = ProductListItem.SourceType.OTHER,
		)
	)
}
