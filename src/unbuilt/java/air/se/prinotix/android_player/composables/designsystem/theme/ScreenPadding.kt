/*
 * Groups screen edge insets: Edge reuses DefaultPadding, and EdgeLarge is a plain Float.
 */
package air.se.urplay.android_player.composables.designsystem.theme

object ScreenPadding {
    val Edge = DefaultPadding
    val EdgeLarge = 36f
}
