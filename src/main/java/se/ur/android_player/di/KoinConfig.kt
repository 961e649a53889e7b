package se.ur.android_player.di
