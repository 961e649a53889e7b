package se.ur.android_player.presentation.productdetails.viewmodel

/**
 * A value that is handled once, such as a snackbar to show: an observer that sees it again after a
 * configuration change gets null.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
