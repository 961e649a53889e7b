package se.ur.android_player.api.typeadapter
