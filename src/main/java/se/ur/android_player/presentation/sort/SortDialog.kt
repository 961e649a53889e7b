package se.ur.android_player.presentation.sort
