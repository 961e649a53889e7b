package air.se.urplay.android_player.designsystem;

public final class BuildConfig {
}
