package se.prinotix.android_player.composables.designsystem.components.utils
