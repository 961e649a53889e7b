package se.ur.android_player.mediaplayer;

public final class BuildConfig {
}
