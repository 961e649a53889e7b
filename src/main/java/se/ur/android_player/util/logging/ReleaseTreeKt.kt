package se.ur.android_player.util.logging
