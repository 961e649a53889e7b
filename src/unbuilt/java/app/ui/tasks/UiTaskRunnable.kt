/*
 * Runs one of twelve deferred UI tasks chosen by kind, casting target to the type that task needs.
 * Several tasks act on screen state: one promotes a pre-loading view to loading, one refreshes the
 * media player layout, and one shows a progress bar while buffering. Kind 3 sends process
 * lifecycle pause and stop events once no activity is resumed or started. Kind 2 takes the longest
 * path. It compares the current semantics tree with the snapshot held in the content capture
 * manager, reports changed text through the capture session, and then replaces the snapshot.
 */
package app.ui.tasks

import android.os.Build
import android.widget.EditText
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.internal.InlineClassHelperKt
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.d
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.material.carousel.CarouselLayoutManager
import se.ur.android_player.mediaplayer.MediaPlayer
import se.ur.android_player.mediaplayer.ui.MediaPlayerChangeListener
import se.ur.android_player.mediaplayer.ui.MediaPlayerFragment
import se.ur.android_player.presentation.viewstate.LoadState
import se.ur.android_player.presentation.viewstate.ViewState
import se.ur.android_player.presentation.viewstate.ViewStateManager
import se.ur.android_player.utils.extensions.show
import app.dispatch.MultiTypeHandler

class UiTaskRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable
{

    override fun run()
    {
        when (kind)
        {
            0 ->
            {
                val manager = target as
                    ViewStateManager
                val state = manager.getCurrentState(
                )
                // Only PreLoading is promoted; any other load state is left untouched, so a late
                // run cannot overwrite a state that has already moved on.
                if (state.loadState == LoadState.PreLoading)
                {
                    manager.updateState(
                        ViewState(
                            LoadState.Loading,
                            null,
                        ),
                    )
                }
            }

            1 -> RippleHostView.a(
                target as
                RippleHostView,
            )

            2 -> refreshContentCapture(
                manager = target as
                AndroidContentCaptureManager,
            )

            3 ->
            {
                val owner = target as
                    ProcessLifecycleOwner
                val registry = owner.registry
                // Pause is sent only when no activity is resumed, and pauseSent records it. Stop
                // then needs both a zero started count and a prior pause, which keeps ON_PAUSE
                // ahead of ON_STOP.
                if (owner.resumedCounter == 0)
                {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(
                        Lifecycle.Event.ON_PAUSE,
                    )
                }
                if (owner.startedCounter == 0 && owner.pauseSent)
                {
                    registry.handleLifecycleEvent(
                        Lifecycle.Event.ON_STOP,
                    )
                    owner.stopSent = true
                }
            }

            4 ->
            {
                val collector = target as
                    DefaultAnalyticsCollector
                // This value is read once and passed both to sendEvent and to the payload builder,
                // so the event and its payload carry the same time.
                val time = collector.K(
                )
                collector.sendEvent(
                    time,
                    1028,
                    androidx.compose.ui.graphics.colorspace.a_2(
                        time,
                        15,
                    ),
                )
                collector.v.d(
                )
            }

            5 ->
            {
                val initializer = target as
                    WorkInitializer
                // The work runs inside the guard's critical section, through a handler built from
                // this initializer and kind 13.
                initializer.guard.runCriticalSection(
                    MultiTypeHandler(
                        initializer,
                        13,
                    ),
                )
            }

            6 -> com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.h0(
                target as
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector,
            )

            7 -> SsMediaSource.a(
                target as
                SsMediaSource,
            )

            8 -> (
                target as
                CarouselLayoutManager
            )
                .h1(
                )

            9 ->
            {
                val view = target as
                    EditText
                // Focus is requested now, and the follow-up is posted so it runs on a later pass
                // of the view's message queue, after the request.
                view.requestFocus(
                )
                view.post(
                    d(
                        view,
                        1,
                    ),
                )
            }

            10 ->
            {
                val fragment = target as
                    MediaPlayerFragment
                // invalidate redraws the player container and requestLayout remeasures it; if
                // binding is null, both calls are skipped.
                fragment.binding?.playerContainer?.invalidate(
                )
                fragment.binding?.playerContainer?.requestLayout(
                )
            }

            else ->
            {
                val listener = target as
                    MediaPlayerChangeListener
                // The bar is only ever shown here, never hidden, and only while the state is
                // BUFFERING.
                if (listener.state == MediaPlayer.State.BUFFERING)
                {
                    listener.fragment.binding?.progressBar?.show(
                    )
                }
            }
        }
    }

    // Reports text changes since the previous semantics snapshot, then stores a new snapshot.
    private fun refreshContentCapture(
        manager: AndroidContentCaptureManager,
    )
    {
        // When this check fails, the method returns at once, so the stored snapshot is kept for
        // the next run.
        if (!manager.c())
        {
            return
        }
        val view = manager.q
        view.A(true)
        manager.r(
            view.semanticsOwner.a(),
            manager.E,
        )
        manager.q(
            view.semanticsOwner.a(),
            manager.E,
        )
        // Each current node is compared with the copy stored under the same id. A node with no
        // copy reports its text as new, while a known node reports only when its first text value
        // differs.
        val currentNodes = manager.b(
        )
        val previousNodes = manager.D
        currentNodes.forEachKey { id ->
            val oldNode = previousNodes[id]
            val newNode = currentNodes[id]?.semanticsNode
            // A key that maps to no node is treated as an error and throws NullPointerException
            // rather than being skipped.
            if (newNode == null)
            {
                InlineClassHelperKt.c("no value for specified key")
                throw NullPointerException()
            }
            val config = newNode.unmergedConfig
            val nodeId = newNode.id
            if (oldNode == null)
            {
                // Only the Text entry triggers a report, and it uses the first text value; an
                // empty text list gives the string "null" through toString on null.
                for (entry in config)
                {
                    if (entry.key == SemanticsProperties.Text)
                    {
                        notifyTextChanged(
                            manager = manager,
                            nodeId = nodeId,
                            text = config.getOrNull(SemanticsProperties.Text)
                                ?.firstOrNull()
                                .toString(),
                        )
                    }
                }
            }
            else
            {
                for (entry in config)
                {
                    if (entry.key == SemanticsProperties.Text)
                    {
                        val oldText = oldNode.unmergedConfig.getOrNull(SemanticsProperties.Text)
                            ?.firstOrNull()
                        val newText = config.getOrNull(SemanticsProperties.Text)
                            ?.firstOrNull()
                        // Only the first text values are compared, so a change confined to later
                        // items in the list is not reported.
                        if (oldText != newText)
                        {
                            notifyTextChanged(
                                manager = manager,
                                nodeId = nodeId,
                                text = newText.toString(),
                            )
                        }
                    }
                }
            }
        }
        // The old copies are cleared and rebuilt from the current nodes only after every
        // comparison has run, so the next refresh compares against this tree.
        previousNodes.clear(
        )
        manager.b(
        )
            .forEach { key, value ->
                previousNodes[key] = SemanticsNodeCopy(
                    value.semanticsNode,
                    manager.b(),
                )
            }
        manager.E = SemanticsNodeCopy(
            view.semanticsOwner.a(),
            manager.b(),
        )
        manager.F = false
    }

    private fun notifyTextChanged(
        manager: AndroidContentCaptureManager,
        nodeId: Int,
        text: String,
    )
    {
        // Reports need API 29 or higher; on older versions, or when the session is null, text
        // changes are dropped without error.
        if (Build.VERSION.SDK_INT >= 29)
        {
            val session = manager.s
            if (session != null)
            {
                val autofillId = session.a(nodeId)
                // A node id the session cannot map throws NullPointerException instead of being
                // skipped.
                if (autofillId == null)
                {
                    InlineClassHelperKt.c("Invalid content capture ID")
                    throw NullPointerException()
                }
                session.c(
                    autofillId,
                    text,
                )
            }
        }
    }
}
