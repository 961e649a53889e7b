package se.ur.android_player.domain.model

/** What a work material file holds. */
enum class FileContentType { TEACHER_GUIDE, WORK_SHEET, QUIZ, SCRIPT }
