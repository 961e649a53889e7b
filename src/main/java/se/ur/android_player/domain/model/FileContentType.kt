package se.ur.android_player.domain.model

/** What a work material file holds, with the API's name for it. */
enum class FileContentType(val value: String) {
    TEACHER_GUIDE("teacher_guide"),
    WORK_SHEET("work_sheet"),
    QUIZ("quiz"),
    SCRIPT("script"),
}
