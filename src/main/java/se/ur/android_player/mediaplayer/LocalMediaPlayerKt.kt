package se.ur.android_player.mediaplayer
