package se.ur.android_player.domain.configuration

/**
 * The user settings; preferenceKey is the key each one is stored under in SharedPreferences.
 */
enum class SettingKey(val preferenceKey: String) {
    ACTIVATE_AUTOPLAY("activate_autoplay"),
    NIELSEN_OPT_IN("nielsen_opt_in"),
    DEBUG_PLAYBACK_TIMEOUT("debug_playback_timeout"),
    DEBUG_CONTINUE_PLAYING_DIALOG_TIMEOUT("debug_continue_playing_dialog_timeout"),
    PREFS_BASE_URL("base_url"),
    DEBUG_CHILD_WORLD_AGE_GROUPS("debug_child_world_age_groups"),
}
