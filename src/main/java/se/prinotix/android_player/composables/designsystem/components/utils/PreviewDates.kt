package se.prinotix.android_player.composables.designsystem.components.utils

import java.util.Calendar
import java.util.Date

/** A start date for previews: a week ago. */
fun previewStartDate(): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }.time

/** An end date for previews: a month from now. */
fun previewEndDate(): Date = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }.time
