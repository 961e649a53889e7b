package se.ur.android_player.host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.io.PrintStream
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.shadows.ShadowLog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.ur.android_player.idleUntil
import se.ur.android_player.launchApp
import se.ur.android_player.onScreen
import se.ur.android_player.scrollDown
import se.ur.android_player.scrollTo
import se.ur.android_player.semanticsNodes
import se.ur.android_player.startServices
import se.ur.android_player.swipeLeft
import se.ur.android_player.topActivity
import se.ur.android_player.tapText
import se.ur.android_player.texts
import se.ur.android_player.tree
import se.ur.android_player.windows
import se.ur.android_player.startContentStandIn

/**
 * The host of the start command: it plays the device's part and no more. It starts the content
 * stand-in, points the app's base_url setting at it, launches the manifest's launcher activity with
 * the app's own Application, then runs the steps file given as -Dsteps (tap <text or id>,
 * type <text>, back, link <url>, restart, scroll [<text>: until it shows], swipe <text>, wait <ms>, shot <name>). After each step it writes what the screen
 * shows to <name or step number>.txt in -Dshot.dir (default target/shots): views with ids and
 * texts (open dialogs' first), and the Compose semantics texts; with native graphics, a PNG
 * beside it. `config key=value` lines set remote config values before the launch.
 */
@RunWith(RobolectricTestRunner::class)
class StartCommandHost {

    private val out = File(System.getProperty("shot.dir") ?: "target/shots").apply { mkdirs() }
    private lateinit var activity: Activity

    @Test
    fun run() {
        ShadowLog.stream = PrintStream(File(out, "log.txt"))
        val server = startContentStandIn()
        val lines = System.getProperty("steps")?.let { File(it).readLines() }.orEmpty().map { it.trim() }
        // `config key=value` lines: remote config values the app's first fetch receives.
        FirebaseRemoteConfig.setRemoteValues(lines.filter { it.startsWith("config ") }
            .associate { it.removePrefix("config ").substringBefore('=') to it.substringAfter('=') })
        activity = launchApp()
        settle(1500)
        dump("start")
        lines.filter { it.isNotEmpty() && !it.startsWith("#") && !it.startsWith("config ") }.forEachIndexed { index, line ->
            val word = line.substringBefore(' ')
            val arg = line.substringAfter(' ', "")
            when (word) {
                "tap" -> tap(arg)
                "type" -> type(arg)
                "back" -> activity.onBackPressed()
                "link" -> activity = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                "restart" -> {
                    activity.finish()
                    topActivity()
                    activity = launchApp()
                }
                "scroll" -> if (arg.isEmpty()) activity.scrollDown() else activity.scrollTo(arg)
                "swipe" -> activity.swipeLeft(arg)
                "wait" -> settle(arg.toLong())
                "shot" -> Unit
                else -> error("unknown step: $line")
            }
            settle(if (word == "wait") 0 else 500)
            dump(if (word == "shot") arg else "%02d-%s".format(index + 1, word))
        }
        server.stop()
    }

    /** Lets real time pass for network replies while running what they post to the main thread. */
    private fun settle(millis: Long) {
        idleUntil(millis) { false }
        shadowOf(Looper.getMainLooper()).idle()
        follow()
    }

    /**
     * The device's part of startService, finish and startActivity: the app's services are started, a
     * finished activity gives way to the one below, an app activity the screen started is created and
     * shown; others are noted.
     */
    private fun follow() {
        startServices()
        val next = shadowOf(activity).nextStartedActivity
        if (next == null) {
            if (activity.isFinishing) activity = topActivity() ?: activity
            return
        }
        val type = next.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (type == null || !Activity::class.java.isAssignableFrom(type)) {
            opened += "${next.action} ${next.dataString}"
            return
        }
        activity = launchApp(next)
        settle(1500)
    }

    private val opened = mutableListOf<String>()

    private fun roots(): List<View> = listOf(activity.window.decorView)

    /** The open dialogs' views, the latest first (a device shows them above the screen), then the activity's. */
    private fun views(): Sequence<View> = activity.windows().asSequence().flatMap { it.tree() }

    private fun semantics(): List<SemanticsNode> = activity.semanticsNodes()

    private fun idName(view: View) = if (view.id == View.NO_ID) null else
        runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun tap(target: String) {
        val view = views().firstOrNull { it.onScreen() && (idName(it) == target || (it as? TextView)?.text?.toString() == target) }
        if (view != null) {
            if (view is EditText) view.requestFocus()
            var clickable: View? = view
            while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
            (clickable ?: view).performClick()
            return
        }
        activity.tapText(target)
    }

    private fun type(text: String) {
        val edit = views().filterIsInstance<EditText>().firstOrNull { it.isShown && it.hasFocus() }
            ?: views().filterIsInstance<EditText>().firstOrNull { it.isShown }
        if (edit != null) {
            edit.setText(text)
            return
        }
        val node = semantics().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: error("nothing to type into")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    }

    private fun dump(name: String) {
        val text = buildString {
            appendLine("activity: ${activity.javaClass.name}")
            opened.forEach { appendLine("opened outside: $it") }
            views().filter { it.onScreen() }.forEach { view ->
                val id = idName(view)
                val label = ((view as? TextView)?.text ?: (view as? CollapsingToolbarLayout)?.title)?.toString()?.takeIf { it.isNotBlank() }
                if (id != null || label != null) appendLine("view ${view.javaClass.simpleName} ${id ?: "-"} ${label ?: ""}".trimEnd())
            }
            semantics().flatMap { it.texts() }.filter { it.isNotBlank() }.forEach { appendLine("compose $it") }
        }
        File(out, "$name.txt").writeText(text)
        runCatching {
            val root = roots().first()
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
