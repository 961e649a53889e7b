/*
 * Adapts many single-method callback interfaces from media, navigation, Firebase, transport and
 * Material libraries onto one class. The constructor fixes two values for the object's lifetime:
 * an integer kind and a delegate of any type. When a callback is invoked, it casts the delegate to
 * the type that callback expects and forwards to it. Callbacks shared by several interfaces switch
 * on kind to choose the cast and the target. A kind or delegate that does not match the callback's
 * expected type fails with a ClassCastException at call time, not at construction.
 */
package app.dispatch

import air.se.urplay.android_player.R
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.Fragment
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.ui.NavigationUI
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.navigation.NavigationBarView
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import kotlin.jvm.internal.Lambda
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import se.ur.android_player.domain.model.Chapter
import se.ur.android_player.presentation.main.MainActivity
import se.ur.android_player.presentation.viewstate.Reselectable
import se.ur.android_player.utils.duration.Duration
import java.util.concurrent.Callable

/**
 * Shared implementation of many single-method callbacks. [kind] selects the behaviour of the
 * methods that several callbacks have in common, [delegate] is the object they act on.
 */
class MultiTypeHandler :
    Consumer<Any?>,
    NavigationBarView.OnItemReselectedListener,
    OnApplyWindowInsetsListener,
    KeyboardVisibilityEventListener,
    TextFieldState.NotifyImeListener,
    ObserverHandle,
    ListenerSet.Event<AnalyticsListener>,
    BinarySearchSeeker.SeekTimestampConverter,
    Function<Any?, Any?>,
    NavigationBarView.OnItemSelectedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    AccessibilityViewCommand,
    ComponentFactory<Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    io.reactivex.functions.Consumer<Any?>,
    SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse>,
    Transformer<Any?, Any?>,
    FlowableOnSubscribe<Any?> {
    /**
     * The object every callback acts on, stored untyped and cast on each call. It is never
     * reassigned, so a handler always serves a single target.
     */
    val delegate: Any?
    val kind: Int

    /**
     * The event time is ignored; only the list is kept. kind 6 matches no branch label below, so
     * shared callbacks fall into their else branches.
     */
    constructor(time: AnalyticsListener.EventTime, list: List<*>) {
        kind = 6
        delegate = list
    }

    /**
     * General constructor. The caller must pair each kind with a delegate of the matching type,
     * such as 7 with a FlacStreamMetadata or 22 with a Callable.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * The cast requires a Kotlin lambda instance. Any other Function2 implementation throws here,
     * so dispose can later cast delegate back to Lambda.
     */
    constructor(function: Function2<*, *, *>) {
        kind = 5
        delegate = function as Lambda<*>
    }

    /**
     * Accessibility action on the drag handle. It returns false and leaves the sheet alone while
     * dragHandleView.v is false. Otherwise it asks the behavior to move to a state chosen from the
     * current one and returns true.
     */
    override fun a(view: View): Boolean {
        val dragHandleView: BottomSheetDragHandleView = delegate as BottomSheetDragHandleView
        val handled: Boolean
        if (!dragHandleView.v) {
            handled = false
        } else {
            val behavior: BottomSheetBehavior<*> = dragHandleView.t
            val skipsHalfExpanded: Boolean = behavior.r
            val state: Int = behavior.b0
            var nextState: Int = BottomSheetBehavior.STATE_HALF_EXPANDED
            var fallbackState: Int = BottomSheetBehavior.STATE_EXPANDED
            // Collapsed goes to half-expanded, or to expanded when the local skipsHalfExpanded is
            // true.
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                if (skipsHalfExpanded) {
                    nextState = fallbackState
                }
            } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                // Expanded goes to half-expanded, or to collapsed when skipsHalfExpanded is true.
                // With skipsHalfExpanded true, tapping therefore toggles between collapsed and
                // expanded.
                if (skipsHalfExpanded) {
                    nextState = BottomSheetBehavior.STATE_COLLAPSED
                }
            } else {
                // Any other current state, half-expanded included, goes to expanded when
                // dragHandleView.w is true and to collapsed otherwise.
                if (!dragHandleView.w) {
                    fallbackState = BottomSheetBehavior.STATE_COLLAPSED
                }
                nextState = fallbackState
            }
            behavior.e(nextState)
            handled = true
        }
        return handled
    }

    override fun accept(value: Any?) {
        when (this.kind) {
            // Turns each subtitle cue group into a Chapter appended to the delegate list, so calls
            // arrive in order and the list grows by one per call. The first cue's text becomes the
            // title. If that text is null, it becomes the string "null". An empty cue list throws
            // NoSuchElementException from first().
            0 -> {
                val cuesWithTiming: CuesWithTiming = value as CuesWithTiming
                val cues: ImmutableList<Cue> = cuesWithTiming.cues
                val text: CharSequence? = cues.first().a
                (this.delegate as ArrayList<Chapter>).add(
                    Chapter(
                        text.toString(),
                        Duration(cuesWithTiming.b),
                        Duration(cuesWithTiming.d),
                        Duration(cuesWithTiming.c),
                    ),
                )
            }

            else -> {
                // Every kind other than 0 takes this path. If no displayer is set on the
                // FirebaseInAppMessaging instance (field d), the triggered message is dropped
                // without any effect.
                val triggeredInAppMessage: TriggeredInAppMessage = value as TriggeredInAppMessage
                val firebaseInAppMessaging: FirebaseInAppMessaging = this.delegate as FirebaseInAppMessaging
                val displayer = firebaseInAppMessaging.d
                if (displayer != null) {
                    val inAppMessage: InAppMessage = triggeredInAppMessage.a
                    val callbacksFactory: DisplayCallbacksFactory = firebaseInAppMessaging.a
                    // A fresh DisplayCallbacksImpl is built for each message from the factory's
                    // fields plus this message and the trigger's second field.
                    displayer.displayMessage(
                        inAppMessage,
                        DisplayCallbacksImpl(
                            callbacksFactory.a,
                            callbacksFactory.b,
                            callbacksFactory.c,
                            callbacksFactory.d,
                            callbacksFactory.e,
                            callbacksFactory.f,
                            callbacksFactory.g,
                            inAppMessage,
                            triggeredInAppMessage.b,
                        ),
                    )
                }
            }
        }
    }

    override fun apply(input: Any?): Any? {
        when (this.kind) {
            // The cast checks the type only. The same Track is returned unchanged.
            8 -> {
                val track: Track = input as Track
                return track
            }

            15 -> {
                return (this.delegate as com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor)
                    .modifyTrack(input as com.google.android.exoplayer2.extractor.mp4.Track)
            }

            else -> {
                // Every kind other than 8 and 15 encodes a session event and logs the encoded
                // text. It then returns that text as bytes using Charsets.a.
                val event: SessionEvent = input as SessionEvent
                val encoded: String = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                return encoded.toByteArray(Charsets.a)
            }
        }
    }

    /**
     * Navigates to the destination whose id is the menu item id. It returns true only when
     * navigation succeeds and the resulting current destination matches the item. The !! operators
     * throw if there is no current destination or it has no parent graph.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController: NavController = this.delegate as NavHostController
        val builder: NavOptions.Builder = NavOptions.Builder()
        var selected = true
        builder.a = true
        builder.b = true
        val destination: NavDestination = navController.g()!!
        val navGraph: NavGraph = destination.r!!
        val itemId: Int = item.itemId
        var result = false
        // The lookup of the item id in the graph decides the resource family. An activity
        // destination gets anim resources and every other result gets animator resources.
        if (navGraph.n(itemId, navGraph, false) is ActivityNavigator.Destination) {
            builder.f = R.anim.nav_default_enter_anim
            builder.g = R.anim.nav_default_exit_anim
            builder.h = R.anim.nav_default_pop_enter_anim
            builder.i = R.anim.nav_default_pop_exit_anim
        } else {
            builder.f = R.animator.nav_default_enter_anim
            builder.g = R.animator.nav_default_exit_anim
            builder.h = R.animator.nav_default_pop_enter_anim
            builder.i = R.animator.nav_default_pop_exit_anim
        }

        // The pop-related fields c, d and e are set only when both bits of the mask are clear in
        // the item's order. Other items navigate without changing those fields.
        if ((item.order and 0x30000) == 0) {
            builder.c = NavGraph.Companion.a(navController.i()).x
            builder.d = false
            builder.e = true
        }

        val options: NavOptions = builder.a()
        try {
            navController.m(item.itemId, null, options)

            // Selected only if the new current destination matches the item
            val currentDestination: NavDestination? = navController.g()
            // A null current destination, or one NavigationUI.a rejects for this id, leaves the
            // result false even though navigation did not throw.
            if (currentDestination == null || !NavigationUI.a(currentDestination, item.itemId)) {
                selected = false
            }
            result = selected
        } catch (e: IllegalArgumentException) {
            Log.i(
                "NavigationUI",
                "Ignoring onNavDestinationSelected for MenuItem " +
                    NavDestination.Companion.a(navController.a, item.itemId) +
                    " as it cannot be found from the current destination " +
                    navController.g(),
                e,
            )
        }
        return result
    }

    override fun subscribe(emitter: FlowableEmitter<Any?>) {
        (this.delegate as ProgrammaticContextualTriggerFlowableModule).a
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        // Forwards each track-selection definition to the static helper on the
        // RandomTrackSelection factory held as delegate.
        return RandomTrackSelection.Factory.a(this.delegate as RandomTrackSelection.Factory, definition)
    }

    override fun create(container: ComponentContainer): Any? {
        return when (this.kind) {
            // Returns the same delegate instance for every container. Kinds 25 and others build
            // through the respective registrar.
            19 -> this.delegate
            25 -> FirebaseInAppMessagingRegistrar.a(this.delegate as FirebaseInAppMessagingRegistrar, container)
            else -> FirebaseInAppMessagingDisplayRegistrar.a(
                this.delegate as FirebaseInAppMessagingDisplayRegistrar,
                container,
            )
        }
    }

    /**
     * Unregisters the observer lambda. Kotlin's minus yields a new list without the first element
     * equal to the observer. The shared list is then replaced rather than mutated, so code already
     * iterating the old list is unaffected. The lock serializes this read-modify-write with other
     * code that locks SnapshotKt.c. Disposing twice, or an observer that is absent, reassigns an
     * equal list.
     */
    override fun dispose() {
        val observer: Lambda<*> = this.delegate as Lambda<*>
        synchronized(SnapshotKt.c) {
            SnapshotKt.h = (SnapshotKt.h as List<Any?>).minus(observer)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // The incoming task's result is never read. Kind 22 chains the task returned by the
        // Callable; other kinds run the Runnable synchronously, then return Tasks.e(null).
        when (this.kind) {
            22 -> return (this.delegate as Callable<*>).call() as Task<*>
            else -> {
                (this.delegate as Runnable).run()
                return Tasks.e(null)
            }
        }
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        // Reselecting a tab calls reselect on the first navigation fragment only when it exists
        // and implements Reselectable. Otherwise nothing happens.
        val fragment: Fragment? = (this.delegate as MainActivity).getFirstNavFragment()
        val reselectable: Reselectable? =
            if (fragment is Reselectable) fragment else null
        reselectable?.reselect()
    }

    override fun then(container: ConfigContainer): Task<ConfigFetchHandler.FetchResponse> {
        // The activated config container is ignored; the fetch response captured at construction
        // is passed to Tasks.e.
        return Tasks.e(this.delegate as ConfigFetchHandler.FetchResponse)
    }

    override fun handle(provider: Provider<Any?>) {
        // Runs once the deferred dependency becomes available. Kind 20 stores the Crashlytics
        // native component in the proxy's field b. Every other kind registers the delegate
        // listener with the remote config interop.
        when (this.kind) {
            20 -> {
                val deferredProxy: CrashlyticsNativeComponentDeferredProxy =
                    this.delegate as CrashlyticsNativeComponentDeferredProxy
                Logger.a.b("Crashlytics native component now available.", null)
                val nativeComponent: CrashlyticsNativeComponent = provider.get() as CrashlyticsNativeComponent
                deferredProxy.b.set(nativeComponent)
            }

            else -> {
                (provider.get() as FirebaseRemoteConfigInterop).a(this.delegate as CrashlyticsRemoteConfigListener)
                Logger.a.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // 7: status bars, navigation bars and caption bar
        val systemBarInsets: Insets = windowInsets.getInsets(7)
        (this.delegate as Function2<View, Insets, *>).invoke(view, systemBarInsets)
        // The insets are returned as received, not consumed, after the delegate callback has seen
        // the system-bar part.
        return windowInsets
    }

    override fun invoke(listener: AnalyticsListener) {
        // No callback is made for this event.
    }

    override fun execute(): Any? {
        when (this.kind) {
            // Kinds 10, 11 and 12 each run one store or uploader operation inside the guard's
            // critical section. The first two return its result.
            10 -> return (this.delegate as ClientHealthMetricsStore).e()
            11 -> return (this.delegate as EventStore).n()
            12 -> {
                (this.delegate as Uploader).i.a()
                return null
            }

            else -> {
                // Every other kind walks each TransportContext returned by workInitializer.b.e0()
                // and passes it with 1 to workInitializer.c.a. An empty result does nothing. The
                // section always returns null.
                val workInitializer: WorkInitializer = this.delegate as WorkInitializer
                for (transportContext: TransportContext in workInitializer.b.e0() as Iterable<TransportContext>) {
                    workInitializer.c.a(transportContext, 1)
                }
                return null
            }
        }
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        // The new default display, which may be null, is passed through to the static helper with
        // the delegate helper.
        VideoFrameReleaseHelper.a(this.delegate as VideoFrameReleaseHelper, display)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        when (this.kind) {
            7 -> {
                val streamMetadata: FlacStreamMetadata = this.delegate as FlacStreamMetadata
                // The product is formed in Long before division, keeping precision, and the
                // division truncates. Example: timeUs 2,000,000 with e 44,100 gives 88,200; timeUs
                // 10 gives 0. The result is passed to Util.l along with 0 and j - 1.
                return Util.l(timeUs * streamMetadata.e / 1000000L, 0L, streamMetadata.j - 1L)
            }

            else -> return (this.delegate as com.google.android.exoplayer2.extractor.FlacStreamMetadata)
                .getSampleNumber(timeUs)
        }
    }
}
