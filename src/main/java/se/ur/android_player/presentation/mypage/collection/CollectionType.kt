package se.ur.android_player.presentation.mypage.collection

/**
 * Which of the profile's lists a My page collection shows: the saved list or the play history.
 * Passed as the collectionType navigation argument, so it must stay Serializable (as enums are).
 */
enum class CollectionType {
    BOOKMARKS,
    HISTORY
}
