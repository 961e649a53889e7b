package se.ur.android_player.domain.model.startpage

/**
 * Marks what a start page block holds: a Product or a LinkProduct. It declares no members.
 */
interface StartPageProduct
