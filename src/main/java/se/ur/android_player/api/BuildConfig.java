package se.ur.android_player.api;

public final class BuildConfig {
}
