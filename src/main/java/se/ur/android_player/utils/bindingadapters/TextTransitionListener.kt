/*
 * Animation listener that sets the given text on the TextView each time the animation repeats and
 * does nothing at start or end.
 */
package se.ur.android_player.utils.bindingadapters

import android.view.animation.Animation
import android.widget.TextView

class TextTransitionListener(
    private val textView: TextView,
    private val text: String?
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) { }

    override fun onAnimationRepeat(animation: Animation) = textView.setText(text)

    override fun onAnimationEnd(animation: Animation) { }
}
