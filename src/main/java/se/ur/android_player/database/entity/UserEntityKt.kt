package se.ur.android_player.database.entity
