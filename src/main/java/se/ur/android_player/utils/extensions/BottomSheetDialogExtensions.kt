package se.ur.android_player.utils.extensions
