// Stand-in for androidx.compose.ui:ui-tooling-preview (the preview annotations), which no registry serves.
package androidx.compose.ui.tooling.preview

import kotlin.reflect.KClass

/** Marks a composable for the IDE's preview pane; nothing reads it at run time. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
@Repeatable
annotation class Preview(
    val name: String = "",
    val group: String = "",
    val apiLevel: Int = -1,
    val widthDp: Int = -1,
    val heightDp: Int = -1,
    val locale: String = "",
    val fontScale: Float = 1f,
    val showSystemUi: Boolean = false,
    val showBackground: Boolean = false,
    val backgroundColor: Long = 0,
    val uiMode: Int = 0,
    val device: String = Devices.DEFAULT,
)

/** Light and dark previews of one composable. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = 0x20 or 0x01)
annotation class PreviewLightDark

/** The values a preview is drawn with, one preview each. */
interface PreviewParameterProvider<T> {
    val values: Sequence<T>
    val count: Int get() = values.count()
}

/** Draws the preview once for each value of [provider]. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class PreviewParameter(
    val provider: KClass<out PreviewParameterProvider<*>>,
    val limit: Int = Int.MAX_VALUE,
)

/** Device specs for [Preview.device]. */
object Devices {
    const val DEFAULT = ""
    const val PIXEL_7 = "id:pixel_7"
    const val PIXEL_TABLET = "id:pixel_tablet"
    const val TABLET = "spec:width=1280dp,height=800dp,dpi=240"
}
