package se.ur.android_player.presentation.productdetails.viewmodel

import se.ur.android_player.domain.model.Program

/**
 * The program in the player, which the page marks among its episodes.
 */
class Player(val program: Program)
