/*
 * A FrameLayout that inflates ViewPlayNextBinding into itself and forwards button clicks to caller
 * lambdas. Callers set time separately, and each click reads it then, so the latest value is
 * passed rather than one captured when the listener was set.
 */
package se.ur.android_player.mediaplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import se.ur.android_player.mediaplayer.databinding.ViewPlayNextBinding

/**
 * View with a continue and a cancel button; both callbacks receive [time].
 */
public class PlayNextView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    public var time: Long = 0

    public val binding: ViewPlayNextBinding = ViewPlayNextBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * A null action still installs a click listener that does nothing, and each call replaces the
     * previous listener.
     */
    public fun setOnCancelClickListener(cancelAction: ((Long) -> Unit)?) {
        binding.cancelButton.setOnClickListener {
            cancelAction?.invoke(time)
        }
    }

    public fun setOnContinueClickListener(continueAction: ((Long) -> Unit)?) {
        binding.continueButton.setOnClickListener {
            continueAction?.invoke(time)
        }
    }
}
