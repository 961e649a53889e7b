package air.se.urplay.android_player.resources;

public final class BuildConfig {
}
