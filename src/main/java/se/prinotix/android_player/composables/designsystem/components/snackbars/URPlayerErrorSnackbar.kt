/*
 * Shows the string for messageResId in a snackbar with an okay action and suspends until it
 * closes, then calls onActionPerformed.
 */
package se.prinotix.android_player.composables.designsystem.components.snackbars

import air.se.urplay.android_player.R
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

/**
 * Used for error messages coming from the player.
 */
suspend fun showPlayerErrorSnackbar(
    context: Context,
    snackbarHostState: SnackbarHostState,
    messageResId: Int,
    onActionPerformed: () -> Unit,
) {
    val message = context.getString(messageResId)
    val snackbarResult = snackbarHostState.showSnackbar(
        message = message,
        actionLabel = context.getString(R.string.okay)
    )

    // Both outcomes run the same callback, so the caller's follow-up happens whether the user taps
    // okay or the snackbar times out or is dismissed.
    when (snackbarResult) {
        SnackbarResult.Dismissed -> {
            onActionPerformed.invoke()
        }
        SnackbarResult.ActionPerformed -> {
            onActionPerformed.invoke()
        }
    }
}
