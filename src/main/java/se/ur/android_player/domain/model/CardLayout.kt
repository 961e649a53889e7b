package se.ur.android_player.domain.model

/** The card shape a start page collection block shows its products in. */
enum class CardLayout { PORTRAIT, SQUARE }
