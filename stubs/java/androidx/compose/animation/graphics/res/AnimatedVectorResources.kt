// Stand-in for androidx.compose.animation:animation-graphics (animated vector drawables in Compose),
// which no registry here serves.
package androidx.compose.animation.graphics.res

import androidx.annotation.DrawableRes
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import org.xmlpull.v1.XmlPullParser

private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

/** Reads the animated-vector resource [id] and loads the vector drawable it animates. */
@ExperimentalAnimationGraphicsApi
@Composable
fun AnimatedImageVector.Companion.animatedVectorResource(@DrawableRes id: Int): AnimatedImageVector {
    val resources = LocalContext.current.resources
    val drawableId = remember(id) {
        resources.getXml(id).use { parser ->
            var target = 0
            while (target == 0 && parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "animated-vector") {
                    target = parser.getAttributeResourceValue(ANDROID_NS, "drawable", 0)
                }
            }
            target
        }
    }
    return AnimatedImageVector(ImageVector.vectorResource(drawableId))
}

/** Paints the vector still, whether at the animation's start or its end. */
@ExperimentalAnimationGraphicsApi
@Composable
fun rememberAnimatedVectorPainter(animatedImageVector: AnimatedImageVector, atEnd: Boolean): Painter =
    rememberVectorPainter(animatedImageVector.imageVector)
