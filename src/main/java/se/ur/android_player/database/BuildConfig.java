package se.ur.android_player.database;

public final class BuildConfig {
}
