@file:UnstableApi

package se.ur.android_player.mediaplayer.extensions

import androidx.media3.common.util.UnstableApi
