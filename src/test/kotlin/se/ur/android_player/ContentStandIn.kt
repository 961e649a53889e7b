package se.ur.android_player

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import stubs.content.ContentServer

/** Starts the content stand-in and points the app's base_url setting at it. */
fun startContentStandIn(): ContentServer = ContentServer.start().also { server ->
    val context = ApplicationProvider.getApplicationContext<Application>()
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("base_url", server.baseUrl()).commit()
}

/** Runs what reaches the main thread while real time passes for network replies, until done. */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** This view and every view below it. */
fun View.tree(): Sequence<View> = sequence {
    yield(this@tree)
    if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
}

/** Every Compose semantics node the activity's windows show. */
fun Activity.semanticsNodes(): List<SemanticsNode> = window.decorView.tree().filterIsInstance<ViewRootForTest>().flatMap { root ->
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
    walk(root.semanticsOwner.unmergedRootSemanticsNode)
}.toList()

fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

/** The lines of text the activity's Compose content shows. */
fun Activity.composeLines(): List<String> = semanticsNodes().flatMap { it.texts() }.flatMap { it.lines() }.map { it.trim() }

/** Clicks the Compose node (or its nearest clickable parent) showing [target] as a text or a line of one. */
fun Activity.tapText(target: String) {
    val node = semanticsNodes().firstOrNull { n -> n.texts().any { it == target || it.lines().any { line -> line.trim() == target } } }
        ?: error("nothing to tap: $target")
    var current: SemanticsNode? = node
    while (current != null && current.config.getOrNull(SemanticsActions.OnClick) == null) current = current.parent
    current?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("not clickable: $target")
}

