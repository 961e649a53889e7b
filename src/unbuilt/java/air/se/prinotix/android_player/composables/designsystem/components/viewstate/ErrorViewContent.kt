/*
 * Bundles the string and drawable resource ids for an error screen. The fields are not open, so
 * RequestErrorContent and every other subclass carry the same generic ids.
 */
package air.se.urplay.android_player.composables.designsystem.components.viewstate

import air.se.urplay.android_player.R

internal abstract class ErrorViewContent {
    val titleRes: Int = R.string.generic_error_title
    val messageRes: Int = R.string.generic_error_message
    val imageRes: Int = R.drawable.img_robot_searching

    class RequestErrorContent() : ErrorViewContent()
}
