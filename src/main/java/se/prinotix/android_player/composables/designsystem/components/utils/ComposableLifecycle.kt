/*
 * Registers a lifecycle observer on owner while the calling composable is in composition and
 * forwards every event it receives to onEvent.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Allows composables to listen to lifecycle events (create, start etc) from the fragment/activity
@Composable
fun ComposableLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // Keyed on owner, so passing a different owner disposes the old registration and observes the
    // new one.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { source, event ->
            onEvent(source, event)
        }

        owner.lifecycle.addObserver(observer)
        // Removal on dispose stops events once the composable leaves composition.
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
