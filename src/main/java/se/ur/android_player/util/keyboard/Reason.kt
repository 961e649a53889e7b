package se.ur.android_player.util.keyboard

/**
 * Why the keyboard was shown or dismissed.
 */
enum class Reason {
    UNSET,
    SEARCH_CANCELLED,
    BACKGROUND_TOUCHED,
    ENTER_KEY_CLICKED
}
