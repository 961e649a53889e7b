/*
 * Shows content in a full-window dialog with a close button pinned to the top-left corner.
 * URFullScreenDialog fills the caller's area with the surface color, opens a BasicAlertDialog
 * whose Surface fills the dialog window, and stacks the caller's content under
 * URFullScreenDialogHeader. The same onDismissRequest handles both the dialog's own dismissal and
 * the close button.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.DialogProperties

import se.prinotix.android_player.composables.designsystem.theme.dialogIconPadding

/**
 * The default properties turn off the platform default width, so fillMaxSize can use the whole
 * window width; callers who pass their own DialogProperties must keep that setting to stay full
 * width. alignment positions the content only, because the header always sits at TopStart.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun URFullScreenDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    alignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit
) {
    // This box is laid out in the caller's hierarchy behind the dialog window and carries the test
    // tag, so the tag is found here rather than inside the dialog content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RectangleShape
            )
            .testTag("Full screen dialog")
    ) {
        BasicAlertDialog(
            onDismissRequest = onDismissRequest,
            modifier = Modifier.fillMaxSize(),
            properties = properties,
        ) {
            Surface(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.Transparent,
                            shape = RectangleShape
                        ),
                    contentAlignment = alignment
                ) {
                    content()
                    // Drawn after the content so the close button stays on top
                    URFullScreenDialogHeader(
                        modifier = Modifier.align(Alignment.TopStart),
                        onClose = onDismissRequest
                    )
                }
            }
        }

    }
}

/**
 * Full-width row holding only the close icon at its start; the padding around the IconButton keeps
 * it clear of the window edge.
 */
@Composable
fun URFullScreenDialogHeader(modifier: Modifier, onClose: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onClose,
            modifier = Modifier.padding(dialogIconPadding),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close"
            )
        }
    }
}
