package se.ur.android_player.domain.configuration
