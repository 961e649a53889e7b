/*
 * Dispatches a view click to one of five handlers chosen by kind, casting target and payload to
 * the types that kind needs. Kind 0 copies a route's URI to the clipboard and reports the outcome
 * in a toast. Kind 1 runs a snackbar's action and then dismisses it. Kind 2 passes a play-next
 * view's pending delay to an optional callback. Kind 3 forwards a subject item to a child view
 * holder, and any higher kind forwards it to a parent holder.
 */
package app.ui.clicklisteners

import air.se.urplay.android_player.R
import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import se.ur.android_player.mediaplayer.ui.PlayNextView
import se.ur.android_player.navigation.IntentActionRoute
import se.ur.android_player.presentation.explore.browse.SubjectListAdapter
import se.ur.android_player.presentation.explore.browse.SubjectListItem
import se.ur.android_player.utils.widget.copyToClipboard

class ClickActionListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener
{

    override fun onClick(
        v: View,
    )
    {
        when (kind)
        {
            0 -> copyMediaLink(
                target = target as
                Context,
                intentRoute = payload as
                IntentActionRoute,
            )

            1 -> dismissSnackbar(
                button = target as
                Snackbar,
                payload = payload as
                View.OnClickListener,
                view = v,
            )

            // With a null callback nothing runs, and because the safe call skips its arguments the
            // payload is not even cast.
            2 -> (
                target as
                ((Long) -> Unit)?
            )
                ?.invoke(
                (
                    payload as
                    PlayNextView
                )
                    .pendingDelay,
                )

            3 -> (
                target as
                SubjectListAdapter.ChildViewHolder
            )
                .onClick(
                payload as
                SubjectListItem,
            )

            else -> (
                target as
                SubjectListAdapter.ParentViewHolder
            )
                .onClick(
                payload as
                SubjectListItem,
            )
        }
    }

    private fun copyMediaLink(
        target: Context,
        intentRoute: IntentActionRoute,
    )
    {
        // Any Exception thrown while copying is caught, so the toast shows the failure string
        // instead of the click crashing.
        val copyLinkStringRes = try
        {
            target.copyToClipboard(
                copiedText = target.getString(
                    R.string.copy_weblink_clipboard_label,
                ),
                copyValue = intentRoute.uri.toString(),
            )
            R.string.copy_link_successful
        }
        catch (
            e: Exception,
        )
        {
            R.string.copy_link_failed
        }

        // The toast is shown in both outcomes, with the long duration.
        Toast.makeText(
            target,
            copyLinkStringRes,
            Toast.LENGTH_LONG,
        )
            .show()
    }

    private fun dismissSnackbar(
        button: Snackbar,
        payload: View.OnClickListener,
        view: View,
    )
    {
        // The caller's action runs before dismissal, and DISMISS_EVENT_ACTION tells snackbar
        // callbacks that the bar closed because its action was clicked.
        payload.onClick(
            view
        )
        button.dispatchDismiss(
            BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION,
        )
    }
}
