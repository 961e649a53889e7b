package se.ur.android_player.navigation
