package se.ur.android_player.statistics.firebase

/**
 * The kind of screen a ScreenView is; value is sent as the "screen_type" parameter.
 */
enum class ScreenType(val value: String) {
    START_PAGE("start_page"),
    MY_PAGE("my_page"),
    EXPLORE_PAGE("explore_page"),
    SETTINGS_PAGE("settings_page"),
    PROFILE_SELECTION_PAGE("profile_selection_page"),
    ALL_PROGRAMS_PAGE("all_programs_page"),
    CATEGORY_PAGE("category_page"),
    CHILD_AGE_GROUP_PAGE("child_age_group_page"),
    PROGRAM_PAGE("program_page"),
    SERIES_PAGE("series_page"),
    PLAYER_PAGE("player_page"),
}
