package se.ur.android_player.utils;

public final class BuildConfig {}
