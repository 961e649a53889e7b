package se.prinotix.android_player.designsystem;

public final class BuildConfig {
}
