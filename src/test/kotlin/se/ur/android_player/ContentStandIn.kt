package se.ur.android_player

import android.app.Activity
import android.app.Application
import android.app.Service
import android.media.MediaFormat
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.appbar.AppBarLayout
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import se.ur.android_player.presentation.main.MainActivity
import stubs.content.ContentServer
import java.time.Duration

/** Starts the content stand-in and points the app's base_url setting at it. */
fun startContentStandIn(): ContentServer = ContentServer.start().also { server ->
    val context = ApplicationProvider.getApplicationContext<Application>()
    createManifestProviders(context)
    addMp3Decoder()
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("base_url", server.baseUrl()).commit()
}

private val launched = mutableListOf<ActivityController<out Activity>>()
private val stopped = mutableSetOf<ActivityController<out Activity>>()

/**
 * Launches the activity [intent] names (MainActivity for a link) as the device does, or the manifest's
 * launcher: the activity below is paused, and stopped once the new one shows.
 */
fun launchApp(intent: Intent? = null): Activity {
    val context = ApplicationProvider.getApplicationContext<Application>()
    val start = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = start.component?.let { Class.forName(it.className) as Class<out Activity> } ?: MainActivity::class.java
    startServices()
    val below = launched.lastOrNull { !it.get().isFinishing && it !in stopped }?.pause()
    return Robolectric.buildActivity(type, start).also { launched += it }.setup().get().also { below?.stop()?.let { stopped += it } }
}

/**
 * The device's part of finish(): a finishing activity is paused, stopped and destroyed, and the one
 * below it is restarted, started and resumed.
 */
fun topActivity(): Activity? {
    launched.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.end() }
    launched.lastOrNull { !it.get().isFinishing }?.let { if (stopped.remove(it)) it.restart().resume() }
    return launched.map { it.get() }.lastOrNull { !it.isFinishing }
}

/** Pauses and stops the activity unless it is stopped already, and destroys it. */
private fun ActivityController<out Activity>.end() = (if (stopped.remove(this)) this else pause().stop()).destroy()

/**
 * Ends the app as a device ends its process: the launched activities are destroyed, which ends their
 * Compose recomposers (Compose's main-thread dispatcher is shared by every test, and a frame a live
 * recomposer asks for after the test ends is dropped with the looper's queue, leaving that dispatcher
 * waiting for ever), then Koin and the stand-in stop.
 */
fun stopApp(server: ContentServer) {
    launched.filterNot { it.get().isDestroyed }.forEach { it.end() }
    launched.clear()
    services.forEach { it.destroy() }
    services.clear()
    shadowOf(Looper.getMainLooper()).idle()
    stopKoin()
    server.stop()
}

private val services = mutableListOf<ServiceController<out Service>>()

/**
 * The device's part of startService: the app's service is created once and given each start command,
 * and bindService is answered with the binder it returns.
 */
fun startServices() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    while (true) {
        val intent = shadowOf(app).nextStartedService ?: return
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Service>
        val running = services.firstOrNull { type.isInstance(it.get()) }
        val controller = (running ?: Robolectric.buildService(type, intent).create().also { services += it })
            .withIntent(intent).startCommand(0, services.size)
        if (running == null) shadowOf(app).setComponentNameAndServiceForBindService(intent.component, controller.get().onBind(intent))
    }
}

/**
 * The device's part of decoding: its codec list has an MP3 decoder. This one gives each MPEG audio
 * frame's length of silence (1152 samples a channel for MPEG-1 layer III, 576 for MPEG-2 and 2.5).
 */
private fun addMp3Decoder() {
    val name = "host.mp3.decoder"
    val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG) }
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name)
        .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build())
    val decoder = ShadowMediaCodec.CodecConfig(8192, 16384) { input, output ->
        if (input.remaining() >= 4) {
            val version = (input.get(input.position() + 1).toInt() shr 3) and 3
            val channels = if ((input.get(input.position() + 3).toInt() shr 6) and 3 == 3) 1 else 2
            output.put(ByteArray((if (version == 3) 1152 else 576) * channels * 2))
        }
        input.position(input.limit())
    }
    ShadowMediaCodec.addDecoder(name, decoder)
    ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_MPEG, decoder)
}

/** Taps [profile] in the first start's profile selection; gives the MainActivity restart it asks for. */
fun chooseProfile(profile: String): Intent {
    val first = launchApp()
    idleUntil { first.composeLines().contains(profile) }
    idleUntil(1500) { false }
    first.tapText(profile)
    idleUntil { shadowOf(first).peekNextStartedActivity() != null }
    assertTrue(first.isFinishing)
    return shadowOf(first).nextStartedActivity
}

/** Taps [profile] in the first start's profile selection and opens the MainActivity it restarts. */
fun startAppAs(profile: String): Activity = launchApp(chooseProfile(profile))

/** The user closes the app at [activity] and starts it again from the launcher, choosing [profile]. */
fun restartAppAs(activity: Activity, profile: String): Activity {
    activity.finish()
    topActivity()
    return startAppAs(profile)
}

/** Creates the content providers the manifest declares, as the device does when the app's process starts. */
private fun createManifestProviders(context: Application) {
    val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
    info.providers.orEmpty().forEach { provider ->
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider.authority)
    }
}

/**
 * Runs what reaches the main thread while real time passes for network replies, until done; the
 * main looper's clock moves on with it, so delayed work (debounces, timers) comes due as on a device.
 */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** This view and every view below it. */
fun View.tree(): Sequence<View> = sequence {
    yield(this@tree)
    if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
}

/** Shown and on the screen: a bottom sheet pulled down out of sight is not. */
fun View.onScreen(): Boolean = isShown && getGlobalVisibleRect(Rect())

/** The first view on the screen, this one or below it, whose text is [text]. */
fun View.viewShowing(text: String): View? = tree().firstOrNull { it.onScreen() && (it as? TextView)?.text?.toString() == text }

/** The windows' root views the screen shows: open dialogs' first (the latest on top, as a device shows them), then the activity's. */
fun Activity.windows(): List<View> =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } + window.decorView

/**
 * Every Compose semantics node the activity's windows show, open dialogs' first. Each Compose root
 * first measures and lays out what waits for it, as its next drawn frame would on a device (a lazy
 * list's new items); a host without a screen draws no frames.
 */
fun Activity.semanticsNodes(): List<SemanticsNode> = composeRoots().flatMap { it.second }

/** Each Compose root view the windows show, with its semantics nodes. */
@OptIn(ExperimentalComposeUiApi::class)
private fun Activity.composeRoots(): List<Pair<View, List<SemanticsNode>>> = windows().asSequence().flatMap { it.tree() }.filterIsInstance<ViewRootForTest>().filter { it.view.onScreen() }.map { root ->
    root.measureAndLayoutForTest()
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
    root.view to walk(root.semanticsOwner.unmergedRootSemanticsNode)
}.toList()

fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

/** The lines of text the activity's Compose content shows. */
fun Activity.composeLines(): List<String> = semanticsNodes().flatMap { it.texts() }.flatMap { it.lines() }.map { it.plain() }

/** A line without the icon-font glyphs (Unicode private use) the design system puts beside some texts. */
private fun String.plain() = filterNot { Character.getType(it) == Character.PRIVATE_USE.toInt() }.trim()

/**
 * Swipes the row showing [text] (a view's text or a Compose node's) from the screen's right edge across
 * to the left, as a finger does.
 */
fun Activity.swipeLeft(text: String) {
    val screen = window.decorView
    val view = screen.viewShowing(text)
    val y = if (view != null) IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height / 2f
        else (nodeShowing(text) ?: error("nothing to swipe: $text")).boundsInWindow.center.y
    val start = SystemClock.uptimeMillis()
    fun touch(action: Int, x: Float, at: Long) = screen.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, y, 0))
    touch(MotionEvent.ACTION_DOWN, screen.width - 10f, 0)
    (1..10).forEach { step -> touch(MotionEvent.ACTION_MOVE, screen.width - 10f - step * screen.width / 10f, step * 10L) }
    touch(MotionEvent.ACTION_UP, 0f, 110)
}

/** The Compose node showing [text] as a text or a line of one. */
private fun Activity.nodeShowing(text: String): SemanticsNode? =
    semanticsNodes().firstOrNull { n -> n.texts().any { it == text || it.lines().any { line -> line.plain() == text } } }

/** Clicks the Compose node (or its nearest clickable parent) showing [target] as a text or a line of one. */
fun Activity.tapText(target: String) {
    val node = nodeShowing(target) ?: error("nothing to tap: $target")
    var current: SemanticsNode? = node
    while (current != null && current.config.getOrNull(SemanticsActions.OnClick) == null) current = current.parent
    current?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("not clickable: $target")
}

/**
 * Scrolls down by half a screen as a finger's drag does: over an app bar that can still collapse, as a
 * user collapses it, else over the first view that can scroll down, else the first Compose list that can.
 */
fun Activity.scrollDown() {
    fun View.area() = Rect().also { getGlobalVisibleRect(it) }
    val views = windows().asSequence().flatMap { it.tree() }.filter { it.onScreen() && it !is ViewRootForTest }
    val lists = composeRoots().flatMap { (root, nodes) ->
        nodes.filter { node -> node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { it.value() < it.maxValue() } == true }.map { node ->
            val bounds = node.boundsInWindow
            root.rootView to root.area().apply { intersect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()) }
        }
    }
    val (root, area) = views.filterIsInstance<AppBarLayout>().firstOrNull { it.top > -it.totalScrollRange }?.let { it.rootView to it.area() }
        ?: views.firstOrNull { it.canScrollVertically(1) }?.let { it.rootView to it.area() } ?: lists.firstOrNull() ?: return
    // Ten moves upwards, then the finger rests before it lifts, so nothing flings.
    val looper = shadowOf(Looper.getMainLooper())
    val start = SystemClock.uptimeMillis()
    val distance = window.decorView.height / 2f
    fun touch(action: Int, y: Float) = root.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, area.exactCenterX(), y, 0))
    touch(MotionEvent.ACTION_DOWN, area.exactCenterY())
    (1..10).forEach { step ->
        looper.idleFor(Duration.ofMillis(20))
        touch(MotionEvent.ACTION_MOVE, area.exactCenterY() - step * distance / 10)
    }
    looper.idleFor(Duration.ofMillis(300))
    touch(MotionEvent.ACTION_MOVE, area.exactCenterY() - distance)
    touch(MotionEvent.ACTION_UP, area.exactCenterY() - distance)
}

/** Scrolls down, letting pages arrive from the network in between, until [text] shows as a view's text or a Compose line. */
fun Activity.scrollTo(text: String) {
    fun shown() = windows().any { it.viewShowing(text) != null } || nodeShowing(text) != null
    repeat(200) {
        if (shown()) return
        scrollDown()
        idleUntil(200) { shown() }
    }
    error("not shown after scrolling: $text")
}
