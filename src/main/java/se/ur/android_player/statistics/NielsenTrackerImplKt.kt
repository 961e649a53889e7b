package se.ur.android_player.statistics
