/*
 * Holds the three values logged for an API loading error.
 */
package se.ur.android_player.statistics.events.interaction

data class ApiErrorEvent(
  val errorMessage: String,
  val errorCode: Int,
  val connectionState: String
)
