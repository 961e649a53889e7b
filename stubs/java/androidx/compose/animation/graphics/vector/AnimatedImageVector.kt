// Stand-in for androidx.compose.animation:animation-graphics (animated vector drawables in Compose),
// which no registry here serves.
package androidx.compose.animation.graphics.vector

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An animated vector drawable as its still vector (the drawable the animated-vector names); its
 * animations are not read.
 */
@ExperimentalAnimationGraphicsApi
class AnimatedImageVector internal constructor(val imageVector: ImageVector) {
    companion object
}
