package se.ur.android_player

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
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
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("base_url", server.baseUrl()).commit()
}

private val launched = mutableListOf<ActivityController<out Activity>>()

/** Launches the activity [intent] names (MainActivity for a link) as the device does, or the manifest's launcher. */
fun launchApp(intent: Intent? = null): Activity {
    val context = ApplicationProvider.getApplicationContext<Application>()
    val start = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = start.component?.let { Class.forName(it.className) as Class<out Activity> } ?: MainActivity::class.java
    return Robolectric.buildActivity(type, start).also { launched += it }.setup().get()
}

/**
 * Ends the app as a device ends its process: the launched activities are destroyed, which ends their
 * Compose recomposers (Compose's main-thread dispatcher is shared by every test, and a frame a live
 * recomposer asks for after the test ends is dropped with the looper's queue, leaving that dispatcher
 * waiting for ever), then Koin and the stand-in stop.
 */
fun stopApp(server: ContentServer) {
    launched.forEach { it.pause().stop().destroy() }
    launched.clear()
    shadowOf(Looper.getMainLooper()).idle()
    stopKoin()
    server.stop()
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

/**
 * Every Compose semantics node the activity's windows show. Each Compose root first measures and lays
 * out what waits for it, as its next drawn frame would on a device (a lazy list's new items); a host
 * without a screen draws no frames.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Activity.semanticsNodes(): List<SemanticsNode> = window.decorView.tree().filterIsInstance<ViewRootForTest>().flatMap { root ->
    root.measureAndLayoutForTest()
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
    walk(root.semanticsOwner.unmergedRootSemanticsNode)
}.toList()

fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

/** The lines of text the activity's Compose content shows. */
fun Activity.composeLines(): List<String> = semanticsNodes().flatMap { it.texts() }.flatMap { it.lines() }.map { it.plain() }

/** A line without the icon-font glyphs (Unicode private use) the design system puts beside some texts. */
private fun String.plain() = filterNot { Character.getType(it) == Character.PRIVATE_USE.toInt() }.trim()

/** Clicks the Compose node (or its nearest clickable parent) showing [target] as a text or a line of one. */
fun Activity.tapText(target: String) {
    val node = semanticsNodes().firstOrNull { n -> n.texts().any { it == target || it.lines().any { line -> line.plain() == target } } }
        ?: error("nothing to tap: $target")
    var current: SemanticsNode? = node
    while (current != null && current.config.getOrNull(SemanticsActions.OnClick) == null) current = current.parent
    current?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("not clickable: $target")
}
