package se.ur.android_player.domain.model.startpage

/**
 * Sealed, so every implementation must sit in this package and module. It declares no members.
 */
sealed interface StartPageProduct
