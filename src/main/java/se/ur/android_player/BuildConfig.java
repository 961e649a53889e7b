package se.ur.android_player;

public final class BuildConfig {
}
