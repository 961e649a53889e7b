package se.ur.android_player.domain;

public final class BuildConfig {
}
