// Stand-in for androidx.compose.animation:animation-graphics (animated vector drawables in Compose),
// which no registry here serves.
package androidx.compose.animation.graphics

@RequiresOptIn(message = "This API is experimental and is likely to change or to be removed in the future.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalAnimationGraphicsApi
