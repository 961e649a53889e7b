package se.ur.android_player.statistics;

public final class BuildConfig {}
